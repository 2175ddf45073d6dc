package app.game;

/**
 * Texts the screens share.
 */
public class Strings {

    public static String cardRewardTitle() {
        return "ĐỔI THƯỞNG";
    }

    public static String cardRewardAction() {
        return "đổi thưởng";
    }

    public static String cardRewardNote() {
        return "Lịch sử đổi thưởng.";
    }
}
