/*
 * Builds a fixed help popup for the dice game: a titled AvatarDialog whose content is one wrapped
 * label inside a vertically scrolling pane. HelpDialogController creates it once, supplies the
 * assets used for fonts and the DialogStyle, and then shows, sizes and centres it. The text comes
 * from helpText(), which the constructor calls while building the label.
 */
package app.dice.ui;

import app.ui.AvatarDialog;
import app.ui.DialogStyle;
import app.game.view.ImageFactory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

class HelpDialog extends AvatarDialog {
    /**
     * Nominal dialog size, used here only to size the scroll pane (680 by 330);
     * HelpDialogController separately sets the dialog itself to 682 by 444.
     */
    private static final float width = 682;
    private static final float height = 444;
    private final DialogStyle config;
    final HelpDialogController controller;

    public HelpDialog(HelpDialogController controller, float parentWidth, float parentHeight, DialogStyle style) {
        super("HƯỚNG DẪN TÀI XỈU", style);
        this.controller = controller;
        this.config = style;
        // Padding starts from the background drawable's own border sizes, so content sits inside
        // the frame, and then adds 82 above and 20 on each side.
        padBottom(config.background.getBottomHeight());
        padTop(config.background.getTopHeight() + 82);
        padRight(config.background.getRightWidth() + 20);
        padLeft(config.background.getLeftWidth() + 20);
        Label.LabelStyle whiteLabelStyle = new Label.LabelStyle();
        whiteLabelStyle.font = controller.assets.semiboldFont;
        whiteLabelStyle.fontColor = Color.WHITE;

        Table table = new Table();
        table.top();
        Label helpLabel = ImageFactory.createLabel(controller.assets, helpText());
        helpLabel.setWrap(true);

        helpLabel.setAlignment(Align.left);

        // The label is fixed at 610 wide with 5 padding on each side, and wrapping breaks lines at
        // that width.
        table.add(helpLabel).expand().fill().padLeft(5).width(610).padRight(5);
        ScrollPane scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical is on, so long text scrolls only up and down,
        // and the scrollbars stay visible instead of fading.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);

        getContentTable().top();
        getContentTable().add(scrollPane).width(width - 2).height(height - 114);
    }


    /**
     * Called from the constructor, so an override runs before any subclass fields are initialised.
     * The split it states (Tài at 11 or more) matches the sum <= 10 test in ResultUpdater and the
     * result > 10 test in HistoryDialog.
     */
    protected String helpText() {
        return
                " Bước 1: Chọn nút Đặt Tài hoặc Xỉu *\n " +
                        "Bước 2: Chọn số VÀNG muốn dự đoán\n " +
                        "Bước 3: Chọn nút Đồng ý để xác nhận **\n " +
                        "Bước 4: Theo dõi kết quả để biết Thắng hay Thua.***\n\n" +
                        "(*) Tài: >= 11 điểm; Xỉu: <=10 điểm.\n" +
                        "(**) Cách chơi game :\n" +
                        " + Tham gia d\u1ef1 \u0111o\u00e1n phi\u00ean ch\u01a1i v\u1ec1 ta\u0300i ho\u1eb7c x\u1ec9u. \n" +
                        " + Khi k\u1ebft th\u00fac th\u1eddi gian l\u1ef1a ch\u1ecdn, n\u1ebfu s\u1ed1 V\u00c0NG 2 b\u00ean ch\u00eanh l\u1ec7ch, s\u00f4\u0301 ch\u00eanh l\u1ec7ch se\u0303 \u0111\u01b0\u01a1\u0323c hoa\u0300n tra\u0309 cho ng\u01b0\u01a1\u0300i ch\u01a1i (\u01b0u ti\u00ean ng\u01b0\u01a1\u0300i ch\u01a1i d\u01b0\u0323 \u0111oa\u0301n s\u01a1\u0301m h\u01a1n) \n" +
                        " + Người chơi dự đoán tối thiểu là 20 VÀNG và tối đa là số dư tài khoản.\n" +
                        "(***) Trả thưởng khi có kết qủa:\n" +
                        " + Hệ thống sẽ tính phí (5%) số VÀNG dựa trên tiền thắng\n" +
                        " + Có thể bấm vào nút bên cạnh nút ? để xem lịch sử giao dịch.\n" +
                        "VD: khi game có 1000 VÀNG bên Tài – 900 VÀNG bên Xỉu A chọn 200 VÀNG bên Xỉu, sau đó B chọn 200 VÀNG bên Xỉu --> hết giờ   chọn cược hệ thống trả lại 200 VÀNG cho B, 100 VÀNG cho A (để tổng VÀNG 2 bên đạt 1000 VÀNG. Kết quả ra 9 - bên Xỉu --> A thắng, nhận được (100x2) - (100x5%) = 195 VÀNG."
                ;
    }

}
