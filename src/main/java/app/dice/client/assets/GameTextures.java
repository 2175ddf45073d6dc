/*
 * A single shared holder for the Tài Xỉu regions. setAtlas looks each region up by name in the
 * given atlas and stores it in a public field, which other classes read through getInstance. The
 * fields stay null until setAtlas runs, so it must be called before any actor that reads them is
 * built. Calling it again with another atlas replaces every field.
 */
package app.dice.client.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * The Tài Xỉu panel's regions, taken from the game atlas.
 */
public class GameTextures {
    /**
     * Created eagerly when the class loads, but it holds no regions until setAtlas is called.
     */
    private static final GameTextures instance = new GameTextures();

    public TextureRegion windowFrame;
    public TextureRegion settingIcon;
    public TextureRegion helpIcon;
    public TextureRegion historyIcon;
    public TextureRegion bowlIcon;
    public TextureRegion leftBonus;
    public TextureRegion rightBonus;
    public TextureRegion diceBowl;
    public TextureRegion betButton;
    public TextureRegion resultBackground;
    public TextureRegion helpButton;
    public TextureRegion hint;
    public TextureRegion totalBackground;
    public TextureRegion keyBackground;
    public TextureRegion currentMarker;
    /**
     * A Tài round in the history strip.
     */
    public TextureRegion grayDot;
    /**
     * A Xỉu round in the history strip.
     */
    public TextureRegion brownDot;
    public TextureRegion clock;
    /**
     * Faces one to six at indices 0 to 5.
     */
    public List<TextureRegion> diceFaces;

    public static GameTextures getInstance() {
        return instance;
    }

    public void setAtlas(TextureAtlas atlas) {
        // findRegion returns null for a name the atlas lacks, so a missing region goes unnoticed
        // until something uses it.
        windowFrame = atlas.findRegion("tx_frame");
        settingIcon = atlas.findRegion("tx_setting");
        helpIcon = atlas.findRegion("tx_help");
        historyIcon = atlas.findRegion("tx_history");
        bowlIcon = atlas.findRegion("tx_bowl_icon");
        leftBonus = atlas.findRegion("tx_bonus_tai");
        rightBonus = atlas.findRegion("tx_bonus_xiu");
        diceBowl = atlas.findRegion("tx_bowl");
        betButton = atlas.findRegion("tx_bet_button");
        resultBackground = atlas.findRegion("tx_result_bg");
        helpButton = atlas.findRegion("tx_help_button");
        hint = atlas.findRegion("tx_hint");
        totalBackground = atlas.findRegion("tx_total_bg");
        keyBackground = atlas.findRegion("tx_key");
        currentMarker = atlas.findRegion("tx_marker");
        grayDot = atlas.findRegion("tx_dot_gray");
        brownDot = atlas.findRegion("tx_dot_brown");
        clock = atlas.findRegion("tx_clock");
        // A new list on each call, so a list fetched before a later setAtlas keeps the old faces.
        diceFaces = new ArrayList<>(6);
        // i runs from 1 to 6 and reads the indexed regions tx_dice 1 to 6; face i lands at list
        // index i - 1, so a rolled 4 is diceFaces.get(3).
        for (int i = 1; i < 7; i++) {
            diceFaces.add(atlas.findRegion("tx_dice", i));
        }
    }
}
