/*
 * An actor holding a running total that starts at zero; addAmount adds each signed change to it,
 * and draw renders the total through the AtlasSource at the actor's position.
 */
package app.dice.widget.actor;

import app.dice.font.bitmap.AtlasSource;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The player's net gain or loss since the panel was opened, drawn with atlas digits: bets count
 * down, wins and refunds count up.
 */
public class ChipStack extends Actor {
    private final AtlasSource source;
    private long amount;

    public ChipStack(AtlasSource source) {
        this.source = source;
    }

    /**
     * The change is shown at once; animate is accepted for callers but the panel does not act
     * this actor, so there is nothing to animate.
     */
    public void addAmount(long change, boolean animate) {
        amount += change;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn while the total is zero; a positive total gets a "+" in front and a
        // negative one already carries its "-": 500 shows "+500", -2000 shows "-2000".
        if (amount != 0) {
            source.draw(batch, (amount > 0 ? "+" : "") + amount, getX(), getY());
        }
    }
}
