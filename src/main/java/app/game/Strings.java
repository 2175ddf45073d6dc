/*
 * Static accessors that each return a fixed Vietnamese string literal, plus two switches that name
 * card hands for Mậu Binh rows and special thirteen-card hands. Nothing is looked up at run time,
 * so changing a text means changing its literal here.
 */
package app.game;

import cards.handrank.HandKind;
import cards.handrank.HandType;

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

    /**
     * cardTabTitle and mainTabTitle return the same text, as do priceColumnTitle and
     * faceValueTitle, but each is its own literal, so editing one leaves the other as it was.
     */
    public static String cardTabTitle() {
        return "Thẻ cào";
    }

    public static String mobileTabTitle() {
        return "Thẻ điện thoại";
    }

    public static String viettel() {
        return "Viettel";
    }

    public static String mobiphone() {
        return "Mobifone";
    }

    public static String vinaphone() {
        return "Vinaphone";
    }

    public static String priceColumnTitle() {
        return "Mệnh giá";
    }

    public static String goldColumnTitle() {
        return "Vàng";
    }

    public static String carrierDialogTitle() {
        return "NHÀ MẠNG";
    }

    public static String cardNumberHint() {
        return "Số seri";
    }

    public static String cardPinHint() {
        return "Mã thẻ";
    }

    public static String rechargeButtonText() {
        return "Nạp thẻ";
    }

    public static String rechargeNote() {
        return "Vàng được cộng ngay khi thẻ hợp lệ.";
    }

    public static String mainTabTitle() {
        return "Thẻ cào";
    }

    public static String faceValueTitle() {
        return "Mệnh giá";
    }

    public static String salePriceTitle() {
        return "Giá bán";
    }

    public static String cardDialogTitle() {
        return "CHỌN";
    }

    public static String firstSelectionPrompt() {
        return "Chọn mệnh giá";
    }

    public static String secondSelectionPrompt() {
        return "Chọn nhà mạng";
    }

    public static String buyButtonText() {
        return "Đổi thưởng";
    }

    public static String bodyCaption() {
        return "Nội dung";
    }

    public static String codeCaption() {
        return "Gửi tới";
    }

    /**
     * The Mậu Binh name of what a row makes.
     */
    public static String handKind(HandKind kind) {
        // Every non-null kind not listed here gets the default text; switching on a null kind
        // throws NullPointerException.
        switch (kind) {
            case PAIR: return "Đôi";
            case TWO_PAIR: return "Thú";
            case THREE_OF_A_KIND: return "Sám chi";
            case STRAIGHT: return "Sảnh";
            case FLUSH: return "Thùng";
            case FULL_HOUSE: return "Cù lũ";
            case FOUR_OF_A_KIND: return "Tứ quý";
            case STRAIGHT_FLUSH: return "Thùng phá sảnh";
            default: return "Mậu thầu";
        }
    }

    /**
     * The name of a special thirteen-card hand.
     */
    public static String handType(HandType type) {
        // Any other non-null HandType falls to the default text, so a newly added special hand
        // needs its own case to get its own name; a null type throws NullPointerException.
        switch (type) {
            case RONG_CUON: return "Rồng cuốn";
            case SANH_RONG: return "Sảnh rồng";
            case DONG_HOA: return "Đồng hoa";
            case NHAT_DIEM_DEN: return "Nhất điểm đen";
            case NHAT_DIEM_HONG: return "Nhất điểm hồng";
            case DOI_5_XAM_1: return "5 đôi 1 sám";
            case LUC_PHE_BON: return "Lục phé bôn";
            case THUNG_3: return "3 thùng";
            default: return "3 sảnh";
        }
    }
}
