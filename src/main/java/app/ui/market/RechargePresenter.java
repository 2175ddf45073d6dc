/*
 * Holds one purchase dialog, built at construction from injected assets and the catalog, and
 * refills and reopens it for each request. Phone-card requests pass the promotion text, an SMS
 * body and the operator name of the device's SIM. Offer requests build their message from the
 * offer's formatted price and gold and pass no carrier.
 */
package app.ui.market;

import app.core.data.recharge.VisaOffer;
import app.core.device.DeviceInfo;
import app.game.Injector;
import app.game.client.AmountFormatter;
import app.ui.assets.AppAssets;
import app.ui.catalog.model.RechargeCatalog;
import app.ui.history.GoldDeal;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Opens the "Nạp Vàng" dialog for a phone card by SMS or for a Visa offer.
 */
public class RechargePresenter {
    private final Injector injector;
    private final PurchaseDialog dialog;

    public RechargePresenter(Injector injector) {
        this.injector = injector;
        AppAssets assets = injector.get(AppAssets.class);
        dialog = new PurchaseDialog("NẠP VÀNG", assets.getDialogStyle(), assets, injector.get(RechargeCatalog.class));
    }

    /**
     * The SMS that buys the card of that code, sent to the carrier of the player's SIM.
     */
    public void showPhoneCard(String promotion, String code, GoldDeal carrier) {
        // For code "50" the body is "NAP 50", and the SIM's operator name fills the dialog's code
        // slot.
        show(promotion, "NAP " + code, injector.get(DeviceInfo.class).getSimInfo().getOperatorName(), carrier);
    }

    public void showVisaOffer(VisaOffer offer) {
        AmountFormatter formatter = injector.get(AmountFormatter.class);
        show("Thanh toán " + formatter.format(offer.getPrice()) + " VND bằng thẻ Visa để nhận "
                + formatter.format(offer.getGold()) + " VÀNG.", offer.getName(), "Visa", null);
    }

    /**
     * The same dialog is reused, so setContent runs before each show to replace the previous
     * content.
     */
    private void show(String message, String body, String code, GoldDeal carrier) {
        dialog.setContent(message, body, code, carrier);
        dialog.show(injector.get(Stage.class));
    }
}
