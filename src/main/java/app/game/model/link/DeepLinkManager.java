/*
 * Stores one link string; each open call overwrites the previous one, and getLink returns null
 * until the first call.
 */
package app.game.model.link;

/**
 * Keeps the last link the player was sent.
 */
public class DeepLinkManager {
    private String link;

    public void open(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
