/*
 * Builds and drives a scene2d betting panel for a two-sided dice round. It has a Tài side on the
 * left and a Xỉu side on the right, and each side shows a bettor count, a pool total and a bet
 * amount. The constructor only looks up collaborators, onData supplies the account, buildUi
 * creates the widgets once, and show places them against the stage and adds the panel to it. Round
 * messages arrive through setResult, updateResult, updateStateNoAnim, applyBetUpdate and
 * startResultAnimation. These write raw numbers into labels that act reparses and reformats on
 * every frame. The history string and the three dice images are shared state that these methods
 * rebuild.
 */
package app.dice.ui;

import app.game.Injector;
import app.game.client.AmountFormatter;
import app.ui.assets.AppAssets;
import app.dice.client.assets.GameTextures;
import app.dice.client.controller.dialog.CardCatalog;
import app.dice.client.net.message.BetUpdate;
import app.dice.client.net.message.GameResult;
import app.dice.client.net.message.ResultResponse;
import app.dice.client.net.message.RoundInfo;
import app.dice.client.view.dialog.DialogService;
import app.game.core.display.scale.ScaleProvider;
import app.dice.core.StageListener;
import app.game.base.api.ApiModule;
import app.game.base.api.DataListener;
import app.game.base.api.account.AccountRepository;
import app.dice.core.api.repository.PlayRecord;
import app.game.base.context.AppContext;
import app.game.model.account.Account;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import app.dice.font.bitmap.AtlasSource;
import app.game.view.ButtonFactory;
import app.game.view.ImageFactory;
import app.dice.widget.actor.ChipStack;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Receives the account through DataListener.onData. Most widgets are plain children added with
 * addActor and given absolute positions in show, so the Table's own cell layout is not used for
 * them. Many fields are package-private rather than private, and the listener objects are each
 * constructed with this panel.
 */
public class SicBoPanel extends Table
        implements DataListener<Account> {

    /**
     * buildBetButtons shows a five-entry window of this public static array. When gold is 100000
     * or less it uses indices 0 to 4 (20 to 5000). When gold is above 100000 it uses indices 4 to
     * 8 (5000 to 100000). Changing the array's length moves both windows, because the loop bound
     * is computed from chipValues.length.
     */
    public static int[] chipValues = new int[] {20, 100, 1000, 2000, 5000, 10000, 20000, 50000, 100000};
    /**
     * Both bet fields have touch disabled and live in betRow, which sits over the action buttons
     * when it is visible.
     */
    TextField leftBetField;
    TextField rightBetField;
    /**
     * Built from the rank atlas. show puts it at the balance table's position, act and hit bring
     * it to the front, and applyBetUpdate feeds it negative amounts.
     */
    ChipStack chipStack;
    /**
     * A small table reused as the last cell of the history row. It holds the current-round marker,
     * and after a dice result it also holds the result dot drawn over that marker.
     */
    Table chipTable;
    private Table diceTable;
    private Table settingsTable;
    Table resultTable;
    private ScaleProvider scaleProvider;
    /**
     * The anchor for almost every position computed in show. It is fixed at 757.5 by 298.5 and
     * cannot be dragged.
     */
    Window frameWindow;
    Table smallBetTable;
    Table shakeTable;
    Account account;
    Table betRow;
    Table numberTable;
    Table totalTable;
    Table balanceTable;
    private Image closeImage;
    Image helpImage;
    Image hintImage;
    private Label leftCountLabel;
    private Label rightCountLabel;
    private Image backdropImage;
    Image diceImage;
    private Label leftTotalLabel;
    private Label rightTotalLabel;
    private Label leftBetLabel;
    private Label rightBetLabel;
    private Label betIdLabel;
    Label balanceLabel;
    Label resultLabel;
    private Button xiuButton;
    Table idleTable;
    private Button taiButton;
    private Table actionTable;
    StageListener stageListener;
    /**
     * Set at the end of the first buildUi, so later buildUi calls only reset the existing widgets
     * instead of creating a second set.
     */
    private boolean built;
    /**
     * Becomes true when applyBetUpdate receives a bet amount and false again in resetPanel.
     * startResultAnimation reads it to decide whether the play counter is incremented.
     */
    private boolean balanceChanged;
    private Table historyTable;
    DialogService dialogService;
    private AppAssets skinHolder;
    CardCatalog dialogController;
    /**
     * Used only to pick the small random tilt of each dice face.
     */
    Random random = new Random();
    private BowlActor bowlActor;
    private AssetManager assets;
    /**
     * Set through setModel, which also forwards the response to the history controller.
     */
    ResultResponse model;
    /**
     * Holds the last bet id seen in a RoundInfo. The label shows it with a leading "#".
     */
    Integer betId;
    /**
     * One character per past round: '0' draws a gray dot and any other character draws a brown
     * one. Only the last 18 characters are rendered. updateResult appends '1' for a total of 10 or
     * less and '0' above that, but only when the string is already non-null.
     */
    String historyCode;
    Image rightBonusImage;
    Image leftBonusImage;
    long lastUpdateTime;
    protected int selectedIndex = 0;
    Label totalLabel;
    AppContext context;
    HistoryController historyController;


    /**
     * Only fetches collaborators from the context and creates no widgets. show and every update
     * method dereference fields that buildUi creates, so buildUi has to run first.
     */
    public SicBoPanel(AppContext context) {
        this.context = context;
        this.dialogController = context.get(CardCatalog.class);
        this.scaleProvider = context.get(ScaleProvider.class);
        this.dialogService = context.get(DialogService.class);
        this.skinHolder = context.get(AppAssets.class);
        this.assets = context.get(AssetManager.class);
        this.historyController = context.get(HistoryController.class);
    }

    /**
     * Stores the account whose gold amount buildBetButtons and show read. It must arrive before
     * show runs.
     */
    @Override
    public void onData(Account account) {
        this.account = account;
    }

    /**
     * Leaves the stored account unchanged.
     */
    @Override
    public void onClear() {

    }

    /**
     * Keeps the response and passes it on to the history controller in the same call.
     */
    public void setModel(ResultResponse model) {
        this.model = model;
        historyController.onData(model);
    }

    /**
     * On the first call this creates the whole widget tree and adds it as children in a fixed
     * order, and that order is the initial draw order. On later calls it only runs resetPanel, so
     * widgets are never duplicated.
     */
    public void buildUi() {
        if (this.built) {
            resetPanel();
        } else {
            // Runs once, before any widget is created, because the built guard keeps this branch
            // to the first call.
            this.context.get(PanelInitializer.class).init();
            // Nền đen trong suốt
            this.backdropImage = new Image(new NinePatchDrawable(new NinePatch(this.skinHolder.transparentBg, 1, 1, 1, 1)));
            this.backdropImage.addListener(new BackdropClickListener(this));
            this.backdropImage.setPosition(0.0F, 0.0F);
            this.backdropImage.setSize(this.scaleProvider.getWidth(), this.scaleProvider.getHeight());
            // The style object returned by the asset holder is modified in place and not copied
            // here, so its font color becomes white.
            TextField.TextFieldStyle textFieldStyle = this.skinHolder.getTextFieldStyle();
            textFieldStyle.fontColor = Color.WHITE;
            // AssetManager.get throws when the atlas at this path has not finished loading, so the
            // rank atlas must be loaded before buildUi.
            TextureAtlas rankAtlas = this.assets.get(AppAssets.rankAtlasPath, TextureAtlas.class);
            AtlasSource atlasSource = new AtlasSource(rankAtlas);
            this.chipStack = new ChipStack(atlasSource);
            this.chipTable = new Table();
            this.bowlActor = new BowlActor(this.assets);
            // tạo label
            Label.LabelStyle countLabelStyle = new Label.LabelStyle();
            countLabelStyle.font = this.skinHolder.semiboldFont;
            countLabelStyle.fontColor = Color.WHITE;
            // Frame viền
            Window.WindowStyle style = new Window.WindowStyle();
            style.background = new TextureRegionDrawable(GameTextures.getInstance().windowFrame);
            style.titleFont = this.skinHolder.titleFont;
            this.frameWindow = new Window("", style);
            // Each side of the window is padded by the frame drawable's border minus 6, which lets
            // content reach 6 px into the frame edge.
            this.frameWindow.padRight(style.background.getRightWidth() - 6.0F);
            this.frameWindow.padLeft(style.background.getLeftWidth() - 6.0F);
            this.frameWindow.padTop(style.background.getTopHeight() - 6.0F);
            this.frameWindow.padBottom(style.background.getBottomHeight() - 6.0F);
            // Tạo settings
            this.settingsTable = new Table();
            this.settingsTable.defaults().space(10);
            Image settingIcon = new Image(GameTextures.getInstance().settingIcon);
            Image helpIcon = new Image(GameTextures.getInstance().helpIcon);
            helpIcon.addListener(new HelpIconListener(this));
            Image historyIcon = new Image(GameTextures.getInstance().historyIcon);
            historyIcon.addListener(new HistoryIconListener(this));
            settingIcon.addListener(new SettingIconListener(this));
            this.idleTable = new Table();
            this.idleTable.defaults().space(5);
            this.idleTable.add(settingIcon).size(GameTextures.getInstance().settingIcon.getRegionWidth(), GameTextures.getInstance().settingIcon.getRegionHeight());
            this.idleTable.add(helpIcon).size(GameTextures.getInstance().helpIcon.getRegionWidth(), GameTextures.getInstance().helpIcon.getRegionHeight());
            this.idleTable.add(historyIcon).size(GameTextures.getInstance().historyIcon.getRegionWidth(), GameTextures.getInstance().historyIcon.getRegionHeight());
            // show centres the icon row with this explicitly set width rather than the table's
            // preferred width.
            this.idleTable.setWidth(GameTextures.getInstance().settingIcon.getRegionWidth() * 2 + 5);
            Table container = new Table();
            Image bowlLeft = new Image(GameTextures.getInstance().bowlIcon);
            // Tạo label đếm
            this.leftCountLabel = new Label("0", countLabelStyle);
            Table leftBowlCountWrapper = new Table();
            leftBowlCountWrapper.add(bowlLeft);
            leftBowlCountWrapper.add(this.leftCountLabel).padLeft(8.0F).padTop(-2.0F);
            Image bowlRight = new Image(GameTextures.getInstance().bowlIcon);
            this.rightCountLabel = new Label("0", countLabelStyle);
            Table rightBowlCountWrapper = new Table();
            rightBowlCountWrapper.add(bowlRight);
            rightBowlCountWrapper.add(this.rightCountLabel).padLeft(8.0F).padTop(-2.0F);
            // Ảnh bonus hai bên
            this.leftBonusImage = new Image(GameTextures.getInstance().leftBonus);
            this.rightBonusImage = new Image(GameTextures.getInstance().rightBonus);
            this.diceImage = new Image(GameTextures.getInstance().diceBowl);
            this.diceImage.setSize(220.5F, 220.5F);
            // Transform is enabled so that the whole group can be moved and redrawn as one unit.
            // startResultAnimation shakes this table up and down, and the dice image it contains
            // moves with it.
            this.shakeTable = new Table();
            this.shakeTable.setTransform(true);
            this.shakeTable.setOrigin(this.shakeTable.getPrefWidth() / 2.0F, this.shakeTable.getPrefHeight() / 2.0F);
            // The dice image is added as a free child rather than a cell, so it keeps its 220.5 px
            // size instead of being sized by table layout.
            this.shakeTable.addActor(this.diceImage);
            Table cellTable = new Table();
            // The top row has the bonus images at both outer edges and the bowl-count wrappers
            // expanding inward. The left image is the one that blinks for totals above 10, and the
            // right image blinks for totals of 10 or less.
            cellTable.add(this.leftBonusImage).size(76.5F, 52.5F).left().padLeft(65.0F);
            cellTable.add(leftBowlCountWrapper).expand().left().padLeft(15.0F);
            cellTable.add(rightBowlCountWrapper).expand().right().padRight(15.0F);
            cellTable.add(this.rightBonusImage).size(76.5F, 52.5F).right().padRight(65.0F);
            // label để lưu result
            Label.LabelStyle yellowLabelStyle = new Label.LabelStyle();
            yellowLabelStyle.font = this.skinHolder.semiboldFont;
            yellowLabelStyle.fontColor = Color.YELLOW;
            Label.LabelStyle betIdStyle = new Label.LabelStyle();
            betIdStyle.font = this.skinHolder.semiboldFont;
            betIdStyle.fontColor = Color.YELLOW;
            Label.LabelStyle whiteLabelStyle = new Label.LabelStyle();
            whiteLabelStyle.font = this.skinHolder.semiboldFont;
            whiteLabelStyle.fontColor = Color.WHITE;

            this.betIdLabel = new Label("ID:", betIdStyle);
            this.leftTotalLabel = new Label("0", yellowLabelStyle);
            this.rightTotalLabel = new Label("0", yellowLabelStyle);
            this.leftTotalLabel.setAlignment(Align.center);
            this.rightTotalLabel.setAlignment(Align.center);
            this.leftBetLabel = new Label("0", yellowLabelStyle);
            this.leftBetLabel.setAlignment(Align.center);
            this.rightBetLabel = new Label("0", yellowLabelStyle);
            this.rightBetLabel.setAlignment(Align.center);
            // The pool totals are padded 80 px away from the centre, on the same left/right sides
            // as the Tài and Xỉu buttons.
            Table tableTaiXiu = new Table();
            tableTaiXiu.add(this.leftTotalLabel).expand().center().padRight(80.0F);
            tableTaiXiu.add(this.rightTotalLabel).expand().center().padLeft(80.0F);
            TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
            buttonStyle.fontColor = Color.WHITE;
            buttonStyle.font = this.skinHolder.getHeavyFont();
            buttonStyle.up = new TextureRegionDrawable(GameTextures.getInstance().betButton);
            // The Tài button goes in the left column and the Xỉu button in the right column,
            // matching the left and right labels above and below.
            this.taiButton = new TextButton("Đặt Tài", buttonStyle);
            this.xiuButton = new TextButton("Đặt Xỉu", buttonStyle);
            this.taiButton.addListener(new TaiButtonListener(this));
            this.xiuButton.addListener(new XiuButtonListener(this));
            this.actionTable = new Table();
            this.actionTable.add(this.taiButton).expand().left().padLeft(30.0F).size(186.0F, 57.0F);
            this.actionTable.add(this.xiuButton).expand().right().padRight(30.0F).size(186.0F, 57.0F);
            // betRow uses the same 186 by 57 cells and the same 30 px outer padding as
            // actionTable, so each bet field lines up over its button.
            this.betRow = new Table();
            this.leftBetField = new TextField("0", textFieldStyle);
            this.leftBetField.setAlignment(Align.center);
            this.leftBetField.setTouchable(Touchable.disabled);
            this.rightBetField = new TextField("0", textFieldStyle);
            this.rightBetField.setAlignment(Align.center);
            this.rightBetField.setTouchable(Touchable.disabled);
            this.betRow.add(this.leftBetField).size(186.0F, 57.0F).expand().left().padLeft(30.0F);
            this.betRow.add(this.rightBetField).size(186.0F, 57.0F).expand().right().padRight(30.0F);
            Table tableBetLabel = new Table();
            this.leftBetLabel.setAlignment(Align.center);
            this.rightBetLabel.setAlignment(Align.center);
            tableBetLabel.add(this.leftBetLabel).expand().center().padRight(80.0F);
            tableBetLabel.add(this.rightBetLabel).expand().center().padLeft(80.0F);
            // Tạo lịch sử diễn biến
            this.historyTable = new Table();
            this.historyTable.defaults().space(3.0F);
            container.add(cellTable).expandX().fillX().top().padTop(30.0F);
            container.row();
            container.add(tableTaiXiu).expandX().fillX().top().padTop(10.0F);
            container.row();
            container.add(this.actionTable).expandX().fillX().height(60.0F).top();
            container.row();
            // The -60 top padding pulls the bet row up over the 60 px action row, so both occupy
            // the same place. showIdlePanel and resetPanel hide betRow, leaving the buttons
            // visible.
            container.add(this.betRow).expandX().fillX().height(60.0F).padTop(-60.0F);
            container.row();
            container.add(tableBetLabel).expandX().fillX().top().padTop(10.0F);
            container.row();
            // The history dots sit in a 30 px high row at the bottom of the frame content.
            container.add(this.historyTable).bottom().height(30.0F).padTop(20.0F);
            container.row();
            // Moves the count/bonus row last among the container's children so that it is drawn
            // over the overlapping rows.
            cellTable.toFront();
            this.smallBetTable = new Table();
            this.smallBetTable.defaults().space(10);
            this.numberTable = new Table();
            this.numberTable.defaults().space(10);
            this.diceTable = new Table();
            this.diceTable.defaults().space(4.0F);
            // A fixed 144 px box. show places the three dice images inside it at absolute offsets.
            this.diceTable.setSize(144.0F, 144.0F);
            // Tạo label kết quả
            Label.LabelStyle resultLabelStyle = new Label.LabelStyle();
            resultLabelStyle.font = this.skinHolder.semiboldFont;
            resultLabelStyle.fontColor = Color.WHITE;
            this.resultLabel = new Label("Kết quả:", resultLabelStyle);
            this.resultTable = new Table();
            // A nine-patch with 16 px borders, so the result background stretches to 180 by 114
            // without distorting its corners.
            this.resultTable.setBackground(new NinePatchDrawable(new NinePatch(GameTextures.getInstance().resultBackground, 16, 16, 16, 16)));
            this.resultTable.add(this.resultLabel).expand().fill();
            this.resultTable.setSize(180.0F, 114.0F);
            this.resultLabel.setAlignment(Align.center);
            this.frameWindow.top();
            this.frameWindow.add(container).expand().fill().top();
            this.closeImage = new Image(this.skinHolder.getDialogStyle().closeIcon);
            this.closeImage.addListener(new CloseImageListener(this));
            this.helpImage = new Image(GameTextures.getInstance().helpButton);
            this.helpImage.addListener(new HelpImageListener(this));
            this.settingsTable.add(this.helpImage).size(61.5F, 61.5F);
            this.settingsTable.add(this.closeImage).size(61.5F, 61.5F);
            this.hintImage = new Image(GameTextures.getInstance().hint);
            this.hintImage.setSize(152.0F, 42.0F);
            this.totalTable = new Table();
            this.totalTable.setBackground(new TextureRegionDrawable(GameTextures.getInstance().totalBackground));
            this.totalTable.setSize(69.0F, 69.0F);
            this.totalLabel = ImageFactory.createLabel(this.skinHolder, "");
            this.totalLabel.setAlignment(Align.center);
            // The -5 left padding shifts the total digits slightly left inside the round
            // background.
            this.totalTable.add(this.totalLabel).expand().padLeft(-5.0F);
            this.balanceTable = new Table();
            this.balanceTable.setBackground(new TextureRegionDrawable(this.skinHolder.coinBg));
            Label.LabelStyle balanceLabelStyle = new Label.LabelStyle();
            balanceLabelStyle.font = this.skinHolder.heavyFontBase;
            balanceLabelStyle.fontColor = Color.YELLOW;
            this.balanceLabel = new Label("", balanceLabelStyle);
            // The 25 px left padding keeps the balance text clear of the coin drawn at the left of
            // the background.
            this.balanceTable.add(this.balanceLabel).expand().padLeft(25.0F);
            this.balanceTable.setSize(190.0F, 48.0F);
            this.settingsTable.toFront();
            this.settingsTable.setSize(150.0F, 90.0F);
            // Children are added in draw order. The backdrop goes first so it lies behind
            // everything else and receives clicks that miss the other widgets. smallBetTable and
            // numberTable are added before the frame, so the frame is drawn over them wherever
            // they overlap.
            addActor(this.backdropImage);
            this.smallBetTable.setSize(757.5F, 90.0F);
            this.numberTable.setSize(757.5F, 150.0F);
            addActor(this.smallBetTable);
            addActor(this.numberTable);
            addActor(this.frameWindow);
            addActor(this.settingsTable);
            addActor(this.idleTable);
            addActor(this.betIdLabel);
            addActor(this.shakeTable);
            addActor(this.bowlActor);
            this.frameWindow.setMovable(false);
            addActor(this.diceTable);
            addActor(this.resultTable);
            addActor(this.balanceTable);
            addActor(this.totalTable);
            addActor(this.hintImage);
            addActor(this.chipStack);
            // Fills numberTable, so it must run after numberTable is created above.
            buildNumberButtons();
            this.built = true;
        }
    }

    // Nút bấm nhập số
    private void buildNumberButtons() {
        // Lays out a keypad. Keys 1 to 6 fill the first row, because the row breaks when i reaches
        // 6. Keys 7, 8 and 9 then continue on the second row with 0, 000 and the erase key, so
        // both rows have six cells. The quick-select, cancel and agree buttons go in a final row
        // spanning all six columns.
        TextButton.TextButtonStyle numStyle = new TextButton.TextButtonStyle();
        numStyle.font = this.skinHolder.getHeavyFont();
        numStyle.fontColor = Color.WHITE;
        numStyle.up = new NinePatchDrawable(new NinePatch(GameTextures.getInstance().keyBackground, 8, 8, 8, 8));
        for (int i = 1; i < 10; i++) {
            Button numButton = new TextButton(i + "", numStyle);
            numButton.addListener(new NumberKeyListener(this, i));
            this.numberTable.add(numButton).size(120.0F, 54.0F);
            if (i % 6 == 0) {
                this.numberTable.row();
            }
        }
        Button num0 = new TextButton("0", numStyle);
        Button num000 = new TextButton("000", numStyle);
        num0.addListener(new ZeroKeyListener(this));
        num000.addListener(new TripleZeroKeyListener(this));
        Button eraseButton = new TextButton("Xoá", numStyle);
        eraseButton.addListener(new EraseKeyListener(this));
        this.numberTable.add(num0).size(120.0F, 54.0F);
        this.numberTable.add(num000).size(120.0F, 54.0F);
        this.numberTable.add(eraseButton).size(120.0F, 54.0F);
        this.numberTable.row();
        Table controlRow = new Table();
        Button agreeButton = ButtonFactory.createButton("Đồng ý", this.skinHolder.buttonStyleSecondary);
        agreeButton.addListener(new NumberPadAgreeListener(this));
        Button cancelButton = ButtonFactory.createButton("Huỷ", this.skinHolder.buttonStyle);
        cancelButton.addListener(new NumberPadCancelListener(this));
        Button randomSelect = ButtonFactory.createButton("Chọn nhanh", this.skinHolder.buttonStyle);
        randomSelect.addListener(new QuickSelectListener(this));
        controlRow.add(randomSelect).size(190.0F, 92.0F);
        controlRow.add(cancelButton).size(170.0F, 92.0F);
        controlRow.add(agreeButton).size(170.0F, 92.0F);
        this.numberTable.add(controlRow).colspan(6);
    }

    /**
     * Rebuilds the quick-bet chips every time show runs, so the chip set follows the current gold
     * amount. Cells from earlier calls are removed first. The six cells (five chips plus X2) match
     * the colspan of the control row below.
     */
    private void buildBetButtons() {
        this.smallBetTable.clear();
        int start = 0;
        // The threshold is strictly greater, so exactly 100000 gold still gets the small set. This
        // reads account without a null check, so onData must have run.
        if (this.account.getGoldAmount() > 100000L) start = 4;
        TextButton.TextButtonStyle numStyle = new TextButton.TextButtonStyle();
        numStyle.font = this.skinHolder.getHeavyFont();
        numStyle.fontColor = Color.WHITE;
        numStyle.up = new NinePatchDrawable(new NinePatch(GameTextures.getInstance().keyBackground, 8, 8, 8, 8));
        // With start 0 the loop bound is 9 minus 4, which is 5. With start 4 it is 9 minus 0,
        // which is 9. In both cases that gives five chips.
        for (int i = start; i < chipValues.length - (4 - start); i++) {
            // Each chip label is "+" followed by the compact form of its value, and its listener
            // carries that same value.
            Button numButton = ButtonFactory.createButton("+" + this.context.get(AmountFormatter.class).formatCompact(chipValues[i]), numStyle);
            this.smallBetTable.add(numButton).size(135.0F, 54.0F).bottom();
            numButton.addListener(new ChipBetListener(this, chipValues[i]));
        }
        // The X2 button takes the sixth cell of the chip row.
        Button plusX2Button = ButtonFactory.createButton("X2", numStyle);
        this.smallBetTable.add(plusX2Button).size(138.0F, 54.0F);
        plusX2Button.addListener(new DoubleBetListener(this));
        Button agreeButton = ButtonFactory.createButton("Đồng ý", this.skinHolder.buttonStyleSecondary);
        agreeButton.addListener(new BetAgreeListener(this));
        Button cancelButton = ButtonFactory.createButton("Huỷ", this.skinHolder.buttonStyle);
        cancelButton.addListener(new BetCancelListener(this));
        Button customNumber = ButtonFactory.createButton("Số khác", this.skinHolder.buttonStyle);
        customNumber.addListener(new CustomNumberListener(this));
        this.smallBetTable.row();
        Table controlRow = new Table();
        controlRow.defaults().space(5.0F);
        controlRow.add(customNumber).size(170.0F, 92.0F);
        controlRow.add(cancelButton).size(170.0F, 92.0F);
        controlRow.add(agreeButton).size(170.0F, 92.0F);
        this.smallBetTable.add(controlRow).colspan(6);
    }

    /**
     * Shows the icon row and the Tài/Xỉu buttons and hides every betting input and the balance.
     * startResultAnimation calls it so that no input stays open while dice are shaken.
     */
    final void showIdlePanel() {
        this.idleTable.setVisible(true);
        this.balanceTable.setVisible(false);
        this.smallBetTable.setVisible(false);
        this.numberTable.setVisible(false);
        this.actionTable.setVisible(true);
        this.betRow.setVisible(false);
    }

    /**
     * Needs buildUi and onData first, because it reads the built widgets and the owner's
     * balance. roundIdA and roundIdB are only stored here.
     */
    public void show(Stage stage, StageListener controller, Long roundIdA, Long roundIdB) {
        this.stageListener = controller;
        this.roundIdA = roundIdA;
        this.roundIdB = roundIdB;
        // The chips are rebuilt from the account's current gold each time the panel is shown.
        buildBetButtons();
        this.backdropImage.setSize(stage.getWidth(), stage.getHeight());
        this.backdropImage.setPosition(0.0F, 0.0F);
        this.frameWindow.setSize(757.5F, 298.5F);
        // The frame is centred on the stage and raised 40 px. On a 1280 by 720 stage, x is (1280 -
        // 757.5) / 2 = 261.25 and y is (720 - 298.5) / 2 + 40 = 250.75.
        this.frameWindow.setPosition((stage.getWidth() - this.frameWindow.getWidth()) / 2.0F, (stage.getHeight() - this.frameWindow.getHeight()) / 2.0F + 40.0F);
        // The icon row is centred on the stage, and its top sits 32 px below the frame's bottom
        // edge.
        this.idleTable.setPosition((stage.getWidth() - this.idleTable.getWidth()) / 2.0F, this.frameWindow.getY() - this.idleTable.getHeight() - 32.0F);
        // The bet id is placed 50 px inside the frame's left edge and 3 px below its top edge.
        this.betIdLabel.setPosition(this.frameWindow.getX() + 50.0F, this.frameWindow.getY() + this.frameWindow.getHeight() - 3.0F);
        this.settingsTable.setPosition(this.frameWindow.getX() + this.frameWindow.getWidth() - 100.0F, this.frameWindow.getY() + this.frameWindow.getHeight() - 60.0F);
        // Only a starting position, because act overwrites the bowl's position on every frame.
        this.bowlActor.setPosition((this.frameWindow.getX() + this.frameWindow.getWidth() - this.bowlActor.getWidth()) / 2.0F + 6.0F, (this.frameWindow.getY() + this.frameWindow.getHeight() - this.bowlActor.getHeight()) / 2.0F + 105.0F);
        // Centred on the stage using the dice image's width, because the shake table gets no size
        // of its own. With a 1280 stage, x is (1280 - 220.5) / 2 - 4 = 525.75. resetPanel
        // recomputes this with a 3 px offset.
        this.shakeTable.setPosition((stage.getWidth() - this.diceImage.getWidth()) / 2.0F - 4.0F, (this.frameWindow.getY() + this.frameWindow.getHeight() - this.diceImage.getHeight()) / 2.0F + 135.0F);
        // The horizontal gap scales with the display scale: at scale 1 it is 62 * 1.5 = 93 px
        // beyond the shake table's right edge.
        this.totalTable.setPosition(this.shakeTable.getX() + this.shakeTable.getWidth() + 62.0F * this.scaleProvider.getScale() * 1.5F, this.shakeTable.getY() + this.shakeTable.getHeight() + 157.5F);
        // The dice box is anchored to the shake table's top-right corner, 30 px left and 28 px up.
        this.diceTable.setPosition(this.shakeTable.getX() + this.shakeTable.getWidth() - 30.0F, this.shakeTable.getY() + this.shakeTable.getHeight() + 28.0F);
        this.resultTable.setPosition(this.shakeTable.getX(), this.shakeTable.getY() - 160.0F);
        // The chip panel and the keypad share the same x and the same 55 px gap below the frame.
        // They overlap, so only one should be visible at a time.
        this.smallBetTable.setPosition(this.frameWindow.getX() - 3.0F, this.frameWindow.getY() - this.smallBetTable.getHeight() - 55.0F);
        this.numberTable.setPosition(this.frameWindow.getX() - 3.0F, this.frameWindow.getY() - this.numberTable.getHeight() - 55.0F);
        this.frameWindow.toFront();
        // The balance sits below the chip panel. With its 90 px height and the 48 px balance
        // height, it is 90 + 48 + 110 = 248 px below the frame's bottom edge.
        this.balanceTable.setPosition((stage.getWidth() - this.balanceTable.getWidth()) / 2.0F, this.frameWindow.getY() - this.smallBetTable.getHeight() - this.balanceTable.getHeight() - 110.0F);
        // The chip stack starts at the balance table's bottom-left corner.
        this.chipStack.setPosition(this.balanceTable.getX(), this.balanceTable.getY());
        // Shows the stored account's gold, formatted with the formatter from the injector
        // singleton.
        this.balanceLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(this.account.getGoldAmount()));
        // Drops any actions on the panel itself before it is shown again.
        clearActions();
        this.totalTable.toFront();
        // The dice images are recreated on each show, and the list is cleared first. That keeps
        // exactly three entries, in left, right, top order, which the dice loops index as 0, 1 and
        // 2.
        this.diceTable.clearChildren();
        this.diceImages.clear();
        Image leftDice = new Image();
        leftDice.setSize(72.0F, 72.0F);
        Image rightDice = new Image();
        rightDice.setSize(72.0F, 72.0F);
        Image topDice = new Image();
        topDice.setSize(72.0F, 72.0F);
        // Each die is 72 px. The right one starts at 147, which leaves a 3 px gap, and the top one
        // sits at 108, 78, roughly centred above the pair.
        leftDice.setPosition(72.0F, 0.0F);
        rightDice.setPosition(147.0F, 0.0F);
        topDice.setPosition(108.0F, 78.0F);
        this.diceTable.addActor(leftDice);
        this.diceTable.addActor(rightDice);
        this.diceTable.addActor(topDice);
        this.diceImages.add(leftDice);
        this.diceImages.add(rightDice);
        this.diceImages.add(topDice);
        // Runs the clear and the reordering again after the new dice images have been added.
        clearActions();
        this.totalTable.toFront();
        this.settingsTable.toFront();
        // The panel is added to the stage before resetPanel runs, because resetPanel only
        // repositions the shake table when getStage() is non-null.
        stage.addActor(this);
        resetPanel();
    }

    /**
     * Returns a value between min and max, inclusive at both ends. It throws when min is greater
     * than max.
     */
    int randomInRange(int min, int max, Random random) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot draw random int from invalid range [" + min + ", " + max + "].");
        } else {
            int diff = max - min;
            int i;
            // When the span fits in an int, one bounded draw is enough. For -10 and 10 the span is
            // 20, so nextInt(21) gives 0 to 20, and adding min gives -10 to 10.
            if (diff >= 0 && diff != Integer.MAX_VALUE) {
                i = random.nextInt(diff + 1);
                return i + min;
            } else {
                // Reached when max - min overflows to a negative number or equals
                // Integer.MAX_VALUE. In that case unbounded ints are drawn until one falls inside
                // the range.
                do {
                    do {
                        i = random.nextInt();
                    } while(i < min);
                } while(i > max);
                return i;
            }
        }
    }

    /**
     * Returns the panel to its waiting state. Animations stop, betting widgets, results, total,
     * hint and dice are hidden, and both side buttons become touchable again. Every amount label
     * is reset to "0", which act can still parse on the next frame. The closing toFront calls put
     * the shake table, its dice image, the dice box and the bowl above the other children, in that
     * order.
     */
    private void resetPanel() {
        this.balanceChanged = false;
        // Clears actions only on leaf actors. Groups are recursed into, but their own actions are
        // not cleared here.
        clearAllActions(getChildren());
        this.smallBetTable.setVisible(false);
        this.numberTable.setVisible(false);
        this.betRow.setVisible(false);
        this.resultTable.setVisible(false);
        this.balanceTable.setVisible(false);
        // Re-enables the buttons that startResultAnimation disables.
        this.taiButton.setTouchable(Touchable.enabled);
        this.xiuButton.setTouchable(Touchable.enabled);
        // Empties the history cell, removing both the marker and any result dot.
        this.chipTable.clear();

        // Blanks the faces without removing the images. Before the first show the list is empty
        // and this does nothing.
        for(Image diceImage : this.diceImages) {
            diceImage.setDrawable(null);
        }

        // getStage() is null until show adds the panel, and the stage width is needed for this
        // position.
        if (getStage() != null) {
            this.shakeTable.setPosition((getStage().getWidth() - this.diceImage.getWidth()) / 2.0F - 3.0F, (this.frameWindow.getY() + this.frameWindow.getHeight() - this.diceImage.getHeight()) / 2.0F + 135.0F);
        }

        // Clears the history dots. The setters and updateResult redraw them from historyCode.
        this.historyTable.clear();
        this.bowlActor.setVisible(false);
        this.diceImage.clearActions();
        // Removes every listener from the dice image and the bowl, not only listeners added by
        // this class.
        this.diceImage.clearListeners();
        this.bowlActor.clearActions();
        this.bowlActor.clearListeners();
        this.bowlActor.setVisible(false);
        this.diceImage.setVisible(false);
        this.resultLabel.setText("");
        this.leftBetLabel.setText("0");
        this.rightBetLabel.setText("0");
        this.leftTotalLabel.setText("0");
        this.rightTotalLabel.setText("0");
        this.leftCountLabel.setText("0");
        this.rightCountLabel.setText("0");
        clearActions();
        this.leftBonusImage.clearActions();
        this.rightBonusImage.clearActions();
        // The blink actions were just cleared and could have stopped mid-fade, so both bonus
        // images are set back to full opacity.
        this.rightBonusImage.addAction(Actions.alpha(1.0F));
        this.leftBonusImage.addAction(Actions.alpha(1.0F));
        this.totalTable.setVisible(false);
        this.hintImage.setVisible(false);
        this.idleTable.setVisible(true);
        this.diceTable.setVisible(false);
        // shakeTable moves to the front among the panel's children. diceImage's toFront acts
        // inside shakeTable, its own parent.
        this.shakeTable.toFront();
        this.diceImage.toFront();
        this.diceTable.toFront();
        this.bowlActor.toFront();
    }

    /**
     * A null or empty array is skipped.
     */
    private void clearAllActions(Array<Actor> actors) {
        if (actors != null && actors.size > 0) {
            for(Actor anActor : actors) {
                // Groups are only recursed into, so only leaves have their actions removed.
                if (anActor instanceof Group) {
                    clearAllActions(((Group)anActor).getChildren());
                } else {
                    anActor.clearActions();
                }
            }
        }

    }
    // Xem kết quả
    public void updateResult(RoundInfo result) {
        // Starts from a full reset and then applies every non-null field of the round message. It
        // redraws the history, shows the bowl when a countdown is present, and when dice are
        // present it shows their faces and the total, extends the history string and starts the
        // winning side's bonus blink.
        resetPanel();
        if (result.getLeftTotal() != null) {
            this.leftTotalLabel.setText(String.valueOf(result.getLeftTotal()));
        }

        if (result.getRightTotal() != null) {
            this.rightTotalLabel.setText(String.valueOf(result.getRightTotal()));
        }

        // Counts are shown in parentheses, for example "(12)". Raw totals and bets are written as
        // plain numbers, and act formats them on the next frame.
        if (result.getRightCount() != null) {
            this.rightCountLabel.setText("(" + result.getRightCount() + ")");
        }

        if (result.getLeftCount() != null) {
            this.leftCountLabel.setText("(" + result.getLeftCount() + ")");
        }

        if (result.getLeftBet() != null) {
            this.leftBetLabel.setText(String.valueOf(result.getLeftBet()));
        }

        if (result.getRightBet() != null) {
            this.rightBetLabel.setText(String.valueOf(result.getRightBet()));
        }

        if (result.getBetId() != null) {
            this.betId = result.getBetId();
            this.betIdLabel.setText("#" + result.getBetId());
        }

        // A null history keeps the previously stored string, so the dots still come from the last
        // known history.
        if (result.getHistory() != null) {
            this.historyCode = result.getHistory();
        }

        this.historyTable.clear();
        // Nothing is drawn for a history shorter than 18 characters. For a 25-character history, i
        // runs from 7 to 24, which draws the last 18 rounds.
        if (this.historyCode != null && !this.historyCode.equals("") && this.historyCode.length() >= 18) {
            for(int i = this.historyCode.length() - 18; i < this.historyCode.length(); ++i) {
                if (this.historyCode.charAt(i) == '0') {
                    Image oddGray = new Image(GameTextures.getInstance().grayDot);
                    this.historyTable.add(oddGray).size(25.5F, 27.0F);
                } else {
                    Image evenBrown = new Image(GameTextures.getInstance().brownDot);
                    this.historyTable.add(evenBrown).size(25.5F, 27.0F);
                }
            }
        }

        // A countdown means the round is still open. The covered bowl is shown and the
        // current-round marker is appended as the extra cell after the dots.
        if (result.getCountdown() != null) {
            this.diceImage.setVisible(true);
            this.diceTable.setVisible(false);
            this.bowlActor.setVisible(true);
            this.bowlActor.toFront();
            // act reads this countdown on each frame to choose where the bowl is placed.
            this.bowlActor.setCountdown(result.getCountdown());
            this.chipTable.clear();
            this.chipTable.add(new Image(GameTextures.getInstance().currentMarker)).size(20.0F, 20.0F);
            this.historyTable.add(this.chipTable).size(25.5F, 27.0F);
        }

        // Both pool totals are set to the smaller of the two. '.' characters are removed before
        // parsing, so "1.200" and "800" become 1200 and 800, and both labels then show 800.
        if (result.getDice() != null) {
            long beforeLeftTotalLabel = Long.parseLong(this.leftTotalLabel.getText().toString().replace(".", ""));
            long beforeRightTotalLabel = Long.parseLong(this.rightTotalLabel.getText().toString().replace(".", ""));
            if (beforeLeftTotalLabel > beforeRightTotalLabel) {
                beforeLeftTotalLabel = beforeRightTotalLabel;
            }
            this.leftTotalLabel.setText("" + beforeLeftTotalLabel);
            this.rightTotalLabel.setText("" + beforeLeftTotalLabel);

            this.diceImage.setVisible(false);
            this.bowlActor.setVisible(false);
            this.diceTable.setVisible(true);

            // Unpacks three values from the packed int. Their sum gives the total below.
            int[] dice = decodeDice(result.getDice());

            int total = 0;
            for (int aDice : dice) {
                total += aDice;
            }
            // The total label is only filled in when dice arrive in the message.
            this.totalLabel.setText(String.valueOf(total));
            this.totalTable.setVisible(true);
            this.totalTable.toFront();

            // A total of 10 or less is marked brown, records '1' and blinks the right bonus. For
            // example, dice 1, 4, 5 give 10. Dice 2, 4, 5 give 11, which is marked gray, records
            // '0' and blinks the left bonus.
            if (total <= 10) {
                // The -24 left padding draws the dot over the marker. chipTable is in the history
                // row only if the countdown branch in this same call added it, because resetPanel
                // and the clear above detach it.
                this.chipTable.add(new Image(GameTextures.getInstance().brownDot)).size(36.0F, 36.0F).padLeft(-24f).padTop(2);

                // The appended character is drawn only by a later call, because the dots for this
                // call were built above.
                if (this.historyCode != null) {
                    this.historyCode = this.historyCode + "1";
                }
                // The blink fades in and out over 0.3 s each and repeats until resetPanel clears
                // it.
                this.rightBonusImage.addAction(Actions.forever(Actions.sequence(Actions.fadeIn(0.3F), Actions.fadeOut(0.3F))));
            } else {
                if (this.historyCode != null) {
                    this.historyCode = this.historyCode + "0";
                }
                this.chipTable.add(new Image(GameTextures.getInstance().grayDot)).size(36.0F, 36.0F).padLeft(-24f).padTop(2);

                this.leftBonusImage.addAction(Actions.forever(Actions.sequence(Actions.fadeIn(0.3F), Actions.fadeOut(0.3F))));
            }

            // Each decoded value picks diceFaces.get(value - 1), so values must be between 1 and
            // the number of faces. decodeDice can produce anything from 0 to 7.
            for(int i = 0; i < dice.length; ++i) {
                int diceNumber = dice[i];
                // Each face gets a tilt of -10 to 10 degrees, drawn again on every call.
                int angle = this.randomInRange(-10, 10, this.random);
                // Relies on show having filled diceImages with exactly three images.
                this.diceImages.get(i).setDrawable(new TextureRegionDrawable(GameTextures.getInstance().diceFaces.get(diceNumber - 1)));
                this.diceImages.get(i).setRotation(angle);
            }
        }

    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // The hit test runs first, against the current child order. The reordering below changes
        // only what later draws and hit tests see.
        Actor hit = super.hit(x, y, touchable);
        // Re-stacking on every hit query keeps these widgets above anything that was moved to the
        // front since. The balance table is moved last and ends up on top.
        this.helpImage.toFront();
        this.settingsTable.toFront();
        this.betIdLabel.toFront();
        this.shakeTable.toFront();
        this.bowlActor.toFront();
        this.chipStack.toFront();
        this.diceTable.toFront();
        this.resultTable.toFront();
        this.balanceTable.toFront();
        return hit;
    }

    @Override
    public void act(float delta) {
        // super.act is not called, so only the actors named in this method advance their actions
        // each frame. That includes the shake table, whose delayed and repeating actions drive the
        // result animation.
        if (this.shakeTable != null) {
            this.shakeTable.act(delta);
            this.diceImage.act(delta);
        }

        if (this.taiButton != null) {
            this.taiButton.act(delta);
        }

        if (this.xiuButton != null) {
            this.xiuButton.act(delta);
        }

        if (this.leftBonusImage != null) {
            this.leftBonusImage.act(delta);
        }

        if (this.rightBonusImage != null) {
            this.rightBonusImage.act(delta);
        }

        // There is no null check here, so act assumes buildUi has created the bowl. This holds
        // once show has put the panel on the stage.
        this.bowlActor.act(delta);
        // The bowl's horizontal centring width depends on the countdown: 182 below 10 and 220
        // otherwise. On a 1280 wide display that puts x at 549 or 530. The y position is 115 above
        // half of the frame's top edge minus the bowl's height.
        if (this.bowlActor.getCountdown() < 10.0F) {
            this.bowlActor.setPosition((this.scaleProvider.getWidth() - 182.0F) / 2.0F, (this.frameWindow.getY() + this.frameWindow.getHeight() - this.bowlActor.getHeight()) / 2.0F + 115.0F);
        } else {
            this.bowlActor.setPosition((this.scaleProvider.getWidth() - 220.0F) / 2.0F, (this.frameWindow.getY() + this.frameWindow.getHeight() - this.bowlActor.getHeight()) / 2.0F + 115.0F);
        }

        // Keeps the total badge above the bowl and dice on every frame.
        if (this.totalTable != null) {
            this.totalTable.toFront();
        }

        // Each amount label is parsed after removing '.' and then reformatted. Other methods can
        // therefore write plain numbers such as "1500000", and they appear formatted one frame
        // later. Text that is not a number after removing '.' makes Long.parseLong throw here.
        if (this.leftTotalLabel != null) {
            this.leftTotalLabel.setText(this.context.get(AmountFormatter.class).format(Long.parseLong(this.leftTotalLabel.getText().toString().replace(".", ""))));
        }

        if (this.rightTotalLabel != null) {
            this.rightTotalLabel.setText(this.context.get(AmountFormatter.class).format(Long.parseLong(this.rightTotalLabel.getText().toString().replace(".", ""))));
        }

        if (this.leftBetLabel != null) {
            this.leftBetLabel.setText(this.context.get(AmountFormatter.class).format(Long.parseLong(this.leftBetLabel.getText().toString().replace(".",""))));
        }

        if (this.rightBetLabel != null) {
            this.rightBetLabel.setText(this.context.get(AmountFormatter.class).format(Long.parseLong(this.rightBetLabel.getText().toString().replace(".",""))));
        }

        // The hint follows the bowl, 10 px to its right, and is drawn on top.
        if (this.hintImage != null) {
            this.hintImage.setPosition(this.bowlActor.getX() + 10.0F, this.bowlActor.getY());
            this.hintImage.toFront();
        }

        // The chip stack ends up above everything moved earlier in this frame.
        this.chipStack.toFront();
    }

    public boolean closeDialog() {
        // The dialog controller is dismissed before the panel removes itself from its parent. The
        // method always returns true.
        this.dialogController.dismiss();
        this.remove();
        return true;
    }

    public void applyBetUpdate(BetUpdate update) {
        // Applies an incremental update. Counts and pool totals are overwritten, bet amounts are
        // added to what the bet labels already show, and the balance label is refreshed only when
        // both balance and balance change are present.
        if (update.getLeftCount() != null) {
            this.leftCountLabel.setText("(" + update.getLeftCount() + ")");
        }

        if (update.getRightCount() != null) {
            this.rightCountLabel.setText("(" + update.getRightCount() + ")");
        }

        // For example, a label showing "1.500" parses as 1500, and with a bet of 200 it becomes
        // 1700. act formats the new value on the next frame.
        if (update.getLeftBet() != null) {
            try {
                // Integer.parseInt throws for text beyond the int range, and the catch below then
                // replaces the label with only the incoming amount. The int addition itself wraps
                // silently on overflow.
                int value = Integer.parseInt(this.leftBetLabel.getText().toString().replace(".", ""));
                value += update.getLeftBet();
                this.leftBetLabel.setText(String.valueOf(value));
            } catch (Exception ex) {
                // Any parse failure falls back to showing just this update's amount.
                this.leftBetLabel.setText(String.valueOf(update.getLeftBet()));
            }

            // The chip stack receives the bet as a negative amount, and false is passed as the
            // second argument.
            this.chipStack.addAmount(-update.getLeftBet(), false);
            // Marks that a bet went through this round, which makes startResultAnimation increment
            // the play counter.
            this.balanceChanged = true;
        }

        if (update.getRightBet() != null) {
            try {
                int value = Integer.parseInt(this.rightBetLabel.getText().toString().replace(".", ""));
                value += update.getRightBet();
                this.rightBetLabel.setText(String.valueOf(value));
            } catch (Exception ex) {
                this.rightBetLabel.setText(String.valueOf(update.getRightBet()));
            }

            this.chipStack.addAmount(-update.getRightBet(), false);
            this.balanceChanged = true;
        }

        // Pool totals from a bet update replace the shown values rather than adding to them.
        if (update.getLeftTotal() != null) {
            this.leftTotalLabel.setText(String.valueOf(update.getLeftTotal()));
        }

        if (update.getRightTotal() != null) {
            this.rightTotalLabel.setText(String.valueOf(update.getRightTotal()));
        }

        // A balance that arrives without a balance change is ignored.
        if (update.getBalance() != null && update.getBalanceChange() != null) {
            this.balanceLabel.setText(Injector.getInstance().get(AmountFormatter.class).format(update.getBalance()));
        }

    }

    /**
     * Applies a round message like setResult but without resetPanel first, so visibility and
     * running animations stay as they were. It also computes no total, starts no blink and does
     * not extend the history string.
     */
    public void updateStateNoAnim(RoundInfo result) {
        if (result.getLeftTotal() != null) {
            this.leftTotalLabel.setText(String.valueOf(result.getLeftTotal()));
        }

        if (result.getRightTotal() != null) {
            this.rightTotalLabel.setText(String.valueOf(result.getRightTotal()));
        }

        if (result.getRightCount() != null) {
            this.rightCountLabel.setText("(" + result.getRightCount() + ")");
        }

        if (result.getLeftCount() != null) {
            this.leftCountLabel.setText("(" + result.getLeftCount() + ")");
        }

        if (result.getLeftBet() != null) {
            this.leftBetLabel.setText(String.valueOf(result.getLeftBet()));
        }

        if (result.getRightBet() != null) {
            this.rightBetLabel.setText(String.valueOf(result.getRightBet()));
        }

        if (result.getBetId() != null) {
            this.betId = result.getBetId();
            this.betIdLabel.setText("#" + result.getBetId());
        }

        // A null history keeps the stored string.
        if (result.getHistory() != null) {
            this.historyCode = result.getHistory();
        }

        this.historyTable.clear();
        // Unlike the other two setters, this one appends the current-round marker, at 25.5 by 27,
        // whenever the 18 dots are drawn.
        if (this.historyCode != null && !this.historyCode.equals("") && this.historyCode.length() >= 18) {
            for(int i = this.historyCode.length() - 18; i < this.historyCode.length(); ++i) {
                if (this.historyCode.charAt(i) == '0') {
                    Image oddGray = new Image(GameTextures.getInstance().grayDot);
                    this.historyTable.add(oddGray).size(25.5F, 27.0F);
                } else {
                    Image evenBrown = new Image(GameTextures.getInstance().brownDot);
                    this.historyTable.add(evenBrown).size(25.5F, 27.0F);
                }
            }

            // chipTable is cleared before it is re-added, so it holds only the marker. The
            // countdown branch below may clear it again and re-add a 20 by 20 marker.
            this.chipTable.clear();
            this.chipTable.add(new Image(GameTextures.getInstance().currentMarker)).size(25.5F, 27.0F);
            this.historyTable.add(this.chipTable).size(25.5F, 27.0F);
        }

        if (result.getCountdown() != null) {
            this.diceImage.setVisible(true);
            this.diceTable.setVisible(false);
            this.bowlActor.setVisible(true);
            this.bowlActor.toFront();
            this.bowlActor.setCountdown(result.getCountdown());
            this.chipTable.clear();
            this.chipTable.add(new Image(GameTextures.getInstance().currentMarker)).size(20.0F, 20.0F);
            this.historyTable.add(this.chipTable).size(25.5F, 27.0F);
        }

        // Only shows the dice faces. The pool totals, the total badge and the history string are
        // left as they are.
        if (result.getDice() != null) {
            this.diceImage.setVisible(false);
            this.bowlActor.setVisible(false);
            this.diceTable.setVisible(true);
            int[] dice = decodeDice(result.getDice());

            for(int i = 0; i < dice.length; ++i) {
                int diceNumber = dice[i];
                int angle = this.randomInRange(-10, 10, this.random);
                this.diceImages.get(i).setDrawable(new TextureRegionDrawable(GameTextures.getInstance().diceFaces.get(diceNumber - 1)));
                this.diceImages.get(i).setRotation(angle);
            }
        }

    }

    /**
     * Starts the reveal. The inputs are locked and the hint is shown, both totals are set to the
     * smaller one, and three delayed actions are added to the shake table. All three delays count
     * from this call, because addAction runs them side by side. They advance only because act
     * calls shakeTable.act.
     */
    public void startResultAnimation(GameResult model) {
        // Clears the shake table's actions first so that a repeating shake from an earlier round
        // does not stack with the new one.
        this.shakeTable.clearActions();
        this.diceImage.setVisible(true);
        this.diceTable.setVisible(true);
        this.showIdlePanel();
        // Both side buttons stay untouchable until resetPanel re-enables them.
        this.taiButton.setTouchable(Touchable.disabled);
        this.xiuButton.setTouchable(Touchable.disabled);
        this.bowlActor.setVisible(false);
        // act keeps the hint next to the bowl.
        this.hintImage.setVisible(true);
        // As in updateResult, '.' is removed and both labels get the smaller total. For example,
        // 2.000 and 1.500 give 1500 on both sides.
        long beforeLeftTotalLabel = Long.parseLong(this.leftTotalLabel.getText().toString().replace(".", ""));
        long beforeRightTotalLabel = Long.parseLong(this.rightTotalLabel.getText().toString().replace(".", ""));
        if (beforeLeftTotalLabel > beforeRightTotalLabel) {
            beforeLeftTotalLabel = beforeRightTotalLabel;
        }

        this.leftTotalLabel.setText("" + beforeLeftTotalLabel);
        this.rightTotalLabel.setText("" + beforeLeftTotalLabel);
        // At 1 s the pre-shake step runs once.
        this.shakeTable.addAction(Actions.delay(1.0F, Actions.run(new PreShakeRunnable(this))));
        // From 2 s the table moves up 10 px and back down in 0.05 s steps, forever. Each cycle
        // ends at the starting height, and clearActions on the shake table stops it.
        this.shakeTable.addAction(Actions.delay(2.0F, Actions.forever(Actions.sequence(Actions.moveBy(0.0F, 10.0F, 0.05F), Actions.sequence(Actions.moveBy(0.0F, -10.0F, 0.05F))))));
        // At 3 s, while the shake is still running, the result updater runs with the game result.
        this.shakeTable.addAction(Actions.delay(3.0F, Actions.run(new ResultUpdater(this, model))));
        // The counter goes up only when applyBetUpdate recorded a bet since the last reset.
        if (this.balanceChanged) {
            this.incrementCounter();
        }

    }

    private void incrementCounter() {
        // Fetches the account repository from the API module several times, and each lookup is
        // expected to return the same repository.
        ApiModule apiModule = this.context.get(ApiModule.class);
        // Nothing changes when the repository holds no play record.
        if (apiModule.get(AccountRepository.class).getRecord() != null) {
            PlayRecord record = apiModule.get(AccountRepository.class).getRecord();
            // A null count starts at 1. Otherwise the count goes up by one, so 4 becomes 5.
            if (record.getCount() != null) {
                record.setCount(record.getCount() + 1);
            } else {
                record.setCount(1);
            }

            // The updated record is set back on the repository, and the repository is stored again
            // in the module.
            AccountRepository repository = apiModule.get(AccountRepository.class);
            repository.setRecord(record);
            apiModule.put(AccountRepository.class, repository);
        }

    }

    // Ba viên xúc xắc, mỗi viên 3 bit
    static int[] decodeDice(int dice) {
        // The masks 7, 56 and 448 select bits 0 to 2, 3 to 5 and 6 to 8, and any higher bits are
        // ignored. For example, 355 (3 + 4·8 + 5·64) decodes to 3, 4, 5.
        return new int[]{dice & 7, (dice & 56) >> 3, (dice & 448) >> 6};
    }

    /**
     * Resets the panel and then applies a round snapshot. Labels, bet id, history dots, a
     * countdown bowl and dice faces are updated, with no total badge, blink or history append.
     */
    public void setResult(RoundInfo result) {
        // Unlike updateStateNoAnim, this clears animations and hides the betting widgets before
        // applying the snapshot.
        resetPanel();
        if (result.getLeftTotal() != null) {
            this.leftTotalLabel.setText(String.valueOf(result.getLeftTotal()));
        }

        if (result.getRightTotal() != null) {
            this.rightTotalLabel.setText(String.valueOf(result.getRightTotal()));
        }

        if (result.getRightCount() != null) {
            this.rightCountLabel.setText("(" + result.getRightCount() + ")");
        }

        if (result.getLeftCount() != null) {
            this.leftCountLabel.setText("(" + result.getLeftCount() + ")");
        }

        if (result.getLeftBet() != null) {
            this.leftBetLabel.setText(String.valueOf(result.getLeftBet()));
        }

        if (result.getRightBet() != null) {
            this.rightBetLabel.setText(String.valueOf(result.getRightBet()));
        }

        if (result.getBetId() != null) {
            this.betId = result.getBetId();
            this.betIdLabel.setText("#" + result.getBetId());
        }

        if (result.getHistory() != null) {
            this.historyCode = result.getHistory();
        }

        this.historyTable.clear();
        if (this.historyCode != null && !this.historyCode.equals("") && this.historyCode.length() >= 18) {
            for(int i = this.historyCode.length() - 18; i < this.historyCode.length(); ++i) {
                if (this.historyCode.charAt(i) == '0') {
                    Image oddGray = new Image(GameTextures.getInstance().grayDot);
                    this.historyTable.add(oddGray).size(25.5F, 27.0F);
                } else {
                    Image evenBrown = new Image(GameTextures.getInstance().brownDot);
                    this.historyTable.add(evenBrown).size(25.5F, 27.0F);
                }
            }
        }

        // This marker is 25.5 by 27, larger than the 20 by 20 marker that updateResult and
        // updateStateNoAnim use for a countdown.
        if (result.getCountdown() != null) {
            this.diceImage.setVisible(true);
            this.diceTable.setVisible(false);
            this.bowlActor.setVisible(true);
            this.bowlActor.toFront();
            this.bowlActor.setCountdown(result.getCountdown());
            this.chipTable.clear();
            this.chipTable.add(new Image(GameTextures.getInstance().currentMarker)).size(25.5F, 27.0F);
            this.historyTable.add(this.chipTable).size(25.5F, 27.0F);
        }

        // Shows the dice faces only. The pool totals stay as the message gave them.
        if (result.getDice() != null) {
            this.diceImage.setVisible(false);
            this.bowlActor.setVisible(false);
            this.diceTable.setVisible(true);
            int[] dice = decodeDice(result.getDice());

            for(int i = 0; i < dice.length; ++i) {
                int diceNumber = dice[i];
                int angle = this.randomInRange(-10, 10, this.random);
                this.diceImages.get(i).setDrawable(new TextureRegionDrawable(GameTextures.getInstance().diceFaces.get(diceNumber - 1)));
                this.diceImages.get(i).setRotation(angle);
            }
        }

    }

    /**
     * Filled by show with exactly three images in left, right, top order. resetPanel blanks them,
     * and the dice loops index them 0 to 2.
     */
    List<Image> diceImages = new ArrayList<>(3);
    /**
     * Both round ids are only assigned in show.
     */
    Long roundIdA;
    Long roundIdB;
}
