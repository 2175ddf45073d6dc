/*
 * Form for sending gold, with a balance line, receiver and amount fields, and a send button that
 * SendTransferListener handles by reading the fields back. Callers open it with show(stage,
 * title), which clears both fields. They may then prefill the receiver with setReceiver and fill
 * the balance line with setBalance.
 */
package app.ui.market;

import app.game.client.AmountFormatter;
import app.game.view.ButtonFactory;
import app.ui.AvatarDialog;
import app.ui.assets.AppAssets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Sends gold to a named account: the receiver and the amount, with the player's balance above.
 */
public class TransferDialog extends AvatarDialog {
    private final AmountFormatter formatter;
    private final Label balanceLabel;
    /**
     * Package-private so that SendTransferListener, in the same package, can read the typed
     * values.
     */
    final TextField receiverField;
    final TextField amountField;

    public TransferDialog(AppAssets assets, AmountFormatter formatter) {
        // The title is left empty here; show(stage, title) sets it each time the dialog opens.
        super("", assets.getDialogStyle());
        this.formatter = formatter;
        Label.LabelStyle style = new Label.LabelStyle(assets.semiboldFont, Color.WHITE);
        balanceLabel = new Label("", new Label.LabelStyle(assets.semiboldFont, Color.YELLOW));
        receiverField = new TextField("", assets.getTextFieldStyle());
        receiverField.setMessageText("Tài khoản nhận");
        amountField = new TextField("", assets.getTextFieldStyle());
        amountField.setMessageText("Số VÀNG");
        // Typed input is limited to digits, so the amount cannot be negative or carry separators.
        amountField.setTextFieldFilter(new TextField.TextFieldFilter.DigitsOnlyFilter());
        TextButton sendButton = ButtonFactory.createButton("Chuyển", assets.getButtonStyle());
        sendButton.addListener(new SendTransferListener(this));
        // Layout: the balance caption and value share the first row, and the fields and button
        // below each span both columns.
        getContentTable().add(new Label("Số dư: ", style)).left();
        getContentTable().add(balanceLabel).left();
        getContentTable().row();
        getContentTable().add(receiverField).colspan(2).size(400, 90).padTop(10);
        getContentTable().row();
        getContentTable().add(amountField).colspan(2).size(400, 90).padTop(10);
        getContentTable().row();
        getContentTable().add(sendButton).colspan(2).size(220, 92).padTop(15);
    }

    public void show(Stage stage, String title) {
        getTitleLabel().setText(title);
        // Both fields are cleared on every show, so setReceiver has to be called after show for a
        // prefilled receiver to stay.
        receiverField.setText("");
        amountField.setText("");
        show(stage);
    }

    public void setReceiver(String receiver) {
        receiverField.setText(receiver);
    }

    /**
     * The text comes from the injected AmountFormatter; until this is called the label stays
     * empty.
     */
    public void setBalance(long balance) {
        balanceLabel.setText(formatter.format(balance));
    }
}
