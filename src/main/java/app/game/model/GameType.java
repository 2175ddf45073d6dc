/*
 * Maps each game to a fixed server id and a display title.
 */
package app.game.model;

/**
 * The games of the portal, with the id the server knows each by.
 */
public enum GameType {
    TLMN(1, "Tiến lên miền Nam"),
    TLDL(2, "Tiến lên đếm lá"),
    SAM(3, "Sâm"),
    PHOM(4, "Phỏm"),
    LIENG(5, "Liêng"),
    BACAY(6, "Ba Cây"),
    OE(7, "Xóc Đĩa"),
    MAU_BINH(8, "Mậu Binh");

    private final int id;
    private final String title;

    GameType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Scans values in declaration order and returns the first match, or null when no game has that
     * id, so callers must handle null. For example, fromId(8) gives MAU_BINH and fromId(9) gives
     * null.
     */
    public static GameType fromId(int id) {
        for (GameType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }
}
