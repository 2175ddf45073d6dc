/*
 * Holds a float countdown that act lowers by each frame's delta and that draw shows as whole
 * seconds over the clock region, using the rank atlas's digit glyphs. Its size comes from the
 * clock region, so GameTextures must have its atlas set before this is constructed.
 */
package app.dice.ui;

import app.dice.client.assets.GameTextures;
import app.dice.font.bitmap.AtlasSource;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The betting countdown over the bowl: the seconds left, counted down as the panel acts.
 */
class BowlActor extends Actor {
    private final AtlasSource digits;
    private final TextureRegion clock;
    private float countdown;

    BowlActor(AssetManager assets) {
        digits = new AtlasSource(assets.get(AppAssets.rankAtlasPath, TextureAtlas.class));
        clock = GameTextures.getInstance().clock;
        setSize(clock.getRegionWidth(), clock.getRegionHeight());
    }

    void setCountdown(float seconds) {
        countdown = seconds;
    }

    float getCountdown() {
        return countdown;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Clamped at zero, so the display never goes negative once time runs out.
        countdown = Math.max(0, countdown - delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(clock, getX(), getY(), getWidth(), getHeight());
        // Rounded up, so 2.1 seconds left shows 3, 0.1 shows 1, and only exactly zero shows 0.
        String seconds = String.valueOf((int) Math.ceil(countdown));
        digits.draw(batch, seconds, getX() + (getWidth() - digits.getWidth(seconds)) / 2, getY() + getHeight() / 3);
    }
}
