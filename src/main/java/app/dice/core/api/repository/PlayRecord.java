/*
 * A mutable holder; count is a boxed Integer that stays null until setCount is called.
 */
package app.dice.core.api.repository;

/**
 * How many Tài Xỉu rounds the player has bet in.
 */
public class PlayRecord {
    private Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
