/*
 * Builds a fixed-size frame holding the avatar picture, with a name label beside it. Later calls
 * swap only the picture's drawable and the label's text, so the layout set up in the constructor
 * is kept.
 */
package app.ui;

import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A player's avatar in its border, with the name beside it.
 */
public class AvatarWidget extends Table {
    private final AppAssets assets;
    private final Image avatar;
    private final Label nameLabel;

    public AvatarWidget(AppAssets assets) {
        this.assets = assets;
        avatar = new Image(assets.getAvatarMenuIcon());
        Table frame = new Table();
        frame.setBackground(new TextureRegionDrawable(assets.getAvatarBorderIcon()));
        // A 72 px picture inside an 80 px frame leaves 4 px of border on every side.
        frame.add(avatar).size(72, 72);
        nameLabel = new Label("", new Label.LabelStyle(assets.semiboldFont, Color.WHITE));
        add(frame).size(80, 80);
        add(nameLabel).left().padLeft(10);
        pack();
    }

    /**
     * Only the picture goes back to the default; the name label keeps its text.
     */
    public void showDefaultAvatar() {
        avatar.setDrawable(new TextureRegionDrawable(assets.getAvatarMenuIcon()));
    }

    /**
     * The avatars are the atlas's "avatar" regions by id; an id without a region keeps the default.
     */
    public void loadAvatar(Integer avatarId, String name) {
        // findRegion with an index returns null when the atlas has no such region. For example, id
        // 7 with no avatar region 7 falls back to the default, just as a null id does.
        TextureRegion region = avatarId == null ? null : assets.menuAtlas.findRegion("avatar", avatarId);
        avatar.setDrawable(new TextureRegionDrawable(region != null ? region : assets.getAvatarMenuIcon()));
        nameLabel.setText(name);
    }
}
