/*
 * Builds a gold top-up dialog that shows a wrapped message above two read-only fields, captioned
 * body and code, with a close button and a purchase button underneath. The constructor lays
 * everything out once. setContent later fills the message and fields and stores the deal, and it
 * can be called again to refill the same dialog. Each button gets its own listener: the close one
 * holds this dialog, and the purchase one holds the dialog plus the recharge catalog.
 */
package app.ui.market;

import app.game.Strings;
import app.game.view.ButtonFactory;
import app.ui.AvatarDialog;
import app.ui.DialogStyle;
import app.ui.assets.AppAssets;
import app.ui.catalog.model.RechargeCatalog;
import app.ui.history.GoldDeal;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;

/**
 * Dialog nạp vàng
 */
public class PurchaseDialog extends AvatarDialog {
    private final AppAssets assets;
    private Label messageLabel;

    /**
     * Package-private, like dealInfo, so other classes in this package can read them.
     */
    final TextField bodyField;
    final TextField codeField;

    private final Label titleLabel;
    private final TextButton closeButton;

    GoldDeal dealInfo;

    public PurchaseDialog(String title, DialogStyle dialogStyle, AppAssets assets, RechargeCatalog catalog)
    {
        super(title, dialogStyle);
        this.assets = assets;

        padBottom(dialogStyle.background.getBottomHeight());
        // Pushes the content 105 units below the background's top border height.
        padTop(dialogStyle.background.getTopHeight() + 20 + 85);

        padRight(dialogStyle.background.getRightWidth() + 30);
        padLeft(dialogStyle.background.getLeftWidth() + 8);


        Table content = new Table();

        Label.LabelStyle labelStyle = new Label.LabelStyle(assets.heavyFontBase, Color.WHITE);

        messageLabel = new Label("", labelStyle);
        messageLabel.setWrap(true);

        // Content của code
        titleLabel = new Label(Strings.bodyCaption() + ": ", labelStyle);
        bodyField = new TextField("", assets.getTextFieldStyle());
        // Not touchable, so the user cannot focus or edit the text; only setContent changes it.
        bodyField.setTouchable(Touchable.disabled);


        Label codeLabel = new Label(Strings.codeCaption() + ": ", labelStyle);
        codeField = new TextField("", assets.getTextFieldStyle());
        codeField.setTouchable(Touchable.disabled);

        messageLabel.setAlignment(Align.center);
        content.defaults().padTop(10).padBottom(5);
        // Spans both columns so the message sits above the caption and field pairs; its top pad of
        // 10 replaces the default padTop.
        content.add(messageLabel).expand().fill().padLeft(5).padRight(5).colspan(2).padTop(5 + 5);

        content.row();

        content.add(titleLabel).padRight(15).left().padTop(10);
        // Each field gets a fixed width of 230 * 2 + 1 = 461 and a height of 90.
        content.add(bodyField).expandX().fillX().width(230 * 2 + 1).height(90).padTop(10);
        content.row();
        content.add(codeLabel).padRight(15).left().padTop(10);
        content.add(codeField).expandX().fillX().width(230 * 2 + 1).height(90).padTop(10);

        getContentTable().add(content).expand().padLeft(5).padRight(5).padBottom(5).top().padTop(5);

        closeButton = ButtonFactory.createButton("Đóng", assets.getButtonStyleSecondary());
        closeButton.addListener(new CloseDialogListener(this));

        Button purchaseButton = ButtonFactory.createButton("Nạp Vàng", assets.getButtonStyle());
        purchaseButton.addListener(new PurchaseClickListener(this, catalog));


        getContentTable().row();
        Table buttonContainer = new Table();
        buttonContainer.add(closeButton).minWidth(180).height(92).expand().top();
        buttonContainer.add(purchaseButton).minWidth(180).height(92).expand().padLeft(5).top();
        getContentTable().add(buttonContainer).expand().padBottom(20);
    }

    /**
     * Thiết lập nội dung cho dialog
     */
    public void setContent(String message, String body, String code, GoldDeal dealInfo) {
        // Overwrites the previous deal, so the dialog reflects the most recent call.
        this.dealInfo = dealInfo;
        this.messageLabel.setText(message);
        this.bodyField.setText(body);
        this.codeField.setText(code);
    }
}
