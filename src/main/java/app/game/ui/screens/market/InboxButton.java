/*
 * A BadgeGroup built on the assets' mail icon region; the count display comes from BadgeGroup.
 */
package app.game.ui.screens.market;

import app.ui.assets.AppAssets;
import app.ui.market.BadgeGroup;

/**
 * The mail icon with the count of unread mails.
 */
public class InboxButton extends BadgeGroup {

    public InboxButton(AppAssets assets) {
        super(assets, assets.thuIcon);
    }
}
