/*
 * Click handler that opens the transfer dialog from the market screen's registry on the screen's
 * stage, then sets that dialog's balance from the profile's gold amount as a long.
 */
package app.ui.market;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TransferClickListener extends ClickListener {
    final MarketScreen owner;

    TransferClickListener(MarketScreen marketScreen) {
        this.owner = marketScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.registry.get(TransferDialog.class).show(this.owner.stage, "CHUYỂN KHOẢN");
        owner.registry.get(TransferDialog.class).setBalance(owner.profile.getGoldAmount().longValue());
    }
}
