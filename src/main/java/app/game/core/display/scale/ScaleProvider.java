/*
 * Computes the aspect ratio once from the window size given at construction: a 1920 by 1080 window
 * gives 1.777… and a stage width of 1280. Later window changes do not update it.
 */
package app.game.core.display.scale;

/**
 * The stage is always 720 units high; its width follows the window's aspect ratio.
 */
public class ScaleProvider {
    private static final float HEIGHT = 720;
    private final float scale;

    public ScaleProvider(float windowWidth, float windowHeight) {
        this.scale = windowWidth / windowHeight;
    }

    /**
     * The aspect ratio, so that scale times 720 is the stage width.
     */
    public float getScale() {
        return scale;
    }

    public float getWidth() {
        return scale * HEIGHT;
    }

    public float getHeight() {
        return HEIGHT;
    }
}
