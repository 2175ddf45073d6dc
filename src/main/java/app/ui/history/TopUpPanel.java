/*
 * Builds a full-screen reward-exchange panel: a header with back and close controls and a gold
 * balance, a left column of tab buttons, and a content area that each show*Tab method refills. All
 * tabs read the account repository's card group, and most tabs show content only when it has at
 * least one transaction. The main tab builds a price list, which also rebuilds priceMap, and a
 * card purchase form, which creates the shared dialog. Because of that, showPaymentDialog and
 * showTopUpDialog need the main tab to have been shown first. Touch handling goes through listener
 * classes that hold this panel and call back into its public methods.
 */
package app.ui.history;

import app.core.data.recharge.CardTransaction;
import app.game.Injector;
import app.game.Strings;
import app.game.base.api.ApiModule;
import app.game.base.api.account.Account;
import app.game.base.api.account.AccountRepository;
import app.game.base.api.account.CardGroupData;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.view.ButtonFactory;
import app.game.view.ImageFactory;
import app.ui.Attachable;
import app.ui.AvatarDialog;
import app.ui.DialogStyle;
import app.ui.PaddingConfig;
import app.ui.assets.AppAssets;
import app.ui.assets.Assets;
import app.ui.catalog.model.RechargeCatalog;
import app.ui.fields.Settings;
import app.ui.input.CardInputField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TopUpPanel extends Table implements Attachable{
    /**
     * Right-hand area whose children every show*Tab method replaces after clearing it; layout
     * places it beside tabsTable.
     */
    private Table contentTable;
    private Table tabsTable;

    /**
     * Account list reused by the agent tab; the same instance is re-added on each visit, not
     * rebuilt.
     */
    private AccountTable listPanel;
    private Table historyTab;
    private Table mainTab;
    private Table secondTab;
    private Table agentTab;
    private Label mainTabLabel;
    private Label secondTabLabel;
    private Label agentLabel;
    private Label historyLabel;
    private InfoPanel infoPanel;

    private Label balanceLabel;
    private ApiModule serviceLocator;
    AppContext context;
    private AppAssets assets;
    AmountFormatter textService;
    RechargeCatalog modelService;
    TextField textField;
    Stage stage;
    Settings settings;
    /**
     * Carrier last passed to buildCardPanel; the main tab always passes the default carrier.
     */
    GoldDeal selectedProvider;
    Label promptLabel;
    Label amountLabel;
    /**
     * Shared popup created by buildCardPanel and refilled by both dialog methods; it stays null
     * until the main tab has built its card panel.
     */
    Dialog dialog;
    /**
     * Face value to sale amount for each transaction, rebuilt by buildPriceList; a later
     * transaction with the same price overwrites the earlier entry. showTopUpDialog lists its
     * keys.
     */
    Map<Integer, Integer> priceMap = new HashMap<Integer, Integer>();

    /**
     * Services are fetched from the context before any tab is built, since buildTabs and the show
     * methods read serviceLocator and assets.
     */
    public TopUpPanel(AppContext context, AppAssets assets, InfoPanel infoPanel) {
        this.context = context;
        this.infoPanel = infoPanel;
        this.settings =context.get(Settings.class);
        this.stage =context.get(Stage.class);
        this.textService = context.get(AmountFormatter.class);
        this.modelService = context.get(RechargeCatalog.class);
        this.assets = assets;
        this.serviceLocator = context.get(ApiModule.class);

        listPanel = new AccountTable(assets);
        contentTable = new Table();

        tabsTable = new Table();
        Table tableTag = buildTabs();
        tabsTable.defaults().top();
        tabsTable.add(tableTag).expand().fill().top();

        // The main tab is filled only when transactions exist; otherwise the content area stays
        // empty while the main tab keeps the active background buildTabs gave it.
        CardGroupData data = serviceLocator.get(AccountRepository.class).getCardGroup();

        if(data!= null && data.getTransactions()!=null && data.getTransactions().size()>0) {
            showMainTab();
        }


        // Runs last so the header, tabs column and the already filled contentTable go into this
        // table together.
        layout(this);
    }

    /**
     * Stacks 175 by 108 tab buttons vertically with 5 pixels between them; the agent tab is added
     * only when agent data exists when this runs.
     */
    private Table buildTabs() {
        Table result = new Table();

        mainTab = new Table();
        mainTab.setBackground(assets.getNotifyTabActive());

        secondTab = new Table();
        secondTab.setBackground(assets.getNotifyTabNormal());

        agentTab = new Table();
        agentTab.setBackground(assets.getNotifyTabNormal());

        historyTab = new Table();
        historyTab.setBackground(assets.getNotifyTabNormal());


        mainTabLabel = ImageFactory.createLabel(assets, Strings.mainTabTitle());
        secondTabLabel = ImageFactory.createLabel(assets, "Vật phẩm");
        agentLabel = ImageFactory.createLabel(assets, "Đại lý");
        historyLabel = ImageFactory.createLabel(assets, "Lịch sử");

        // Unselected tabs start with gray text; the show methods later switch the selected one to
        // white.
        secondTabLabel.getStyle().fontColor = Color.GRAY;
        agentLabel.getStyle().fontColor = Color.GRAY;
        historyLabel.getStyle().fontColor = Color.GRAY;

        mainTab.add(mainTabLabel).expand().padRight(25);
        mainTab.setTouchable(Touchable.enabled);
        mainTab.addListener(new ShowMainTabListener(this));

        secondTab.add(secondTabLabel).expand().padRight(25);
        secondTab.setTouchable(Touchable.enabled);
        secondTab.addListener(new ShowSecondTabListener(this));

        agentTab.add(agentLabel).expand().padRight(25);
        agentTab.setTouchable(Touchable.enabled);
        agentTab.addListener(new ShowAgentTabListener(this));

        historyTab.addListener(new ShowHistoryTabListener(this));
        historyTab.add(historyLabel).expand().padRight(25);
        historyTab.setTouchable(Touchable.enabled);

        result.defaults().top();
        result.add(mainTab).size(175, 108).top();

        result.row();
        result.add(secondTab).size(175, 108).top().padTop(5);
        result.row();

        if(serviceLocator.get(AccountRepository.class).getAgentData()!=null) {
            result.add(agentTab).size(175, 108).top().padTop(5);
            result.row();
        }


        // Only the last tab expands, so it absorbs the leftover column height and keeps the tabs
        // above it packed at the top.
        result.add(historyTab).size(175, 108).expand().top().padTop(5);


        return result;
    }

    /**
     * Lays out six fixed product cards in two rows of three, each 162 by 150 with 20 pixels of
     * spacing, and wires each one to BindProductListener.
     */
    private Table buildProductGrid() {
        Table table = new Table();
        table.defaults().space(20f);

        ProductCard iphonePanel = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);
        ProductCard iphoneSmallest = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);
        ProductCard samsungPanel = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);
        ProductCard ipadPanel = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);
        ProductCard tabPanel = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);
        ProductCard macPanel = new ProductCard("", Assets.getInstance().backgroundRegion, Assets.getInstance().frameRegion, assets.regularFont);

        iphonePanel.setPrice(32200000L);
        iphonePanel.setTitle("Iphone 7 Plus 128Gb");

        iphoneSmallest.setPrice(21900000L);
        iphoneSmallest.setTitle("Iphone 7 32Gb");

        samsungPanel.setPrice(13100000L);
        samsungPanel.setTitle("S7 Edge 32Gb");

        ipadPanel.setPrice(12700000L);
        ipadPanel.setTitle("Ipad mini 4 64Gb");

        tabPanel.setPrice(16100000L);
        tabPanel.setTitle("Galaxy Tab S2 9.7");

        macPanel.setPrice(69000000L);
        macPanel.setTitle("Mac Pro 15.4 inch");

        bindProduct(iphonePanel);
        bindProduct(iphoneSmallest);
        bindProduct(samsungPanel);
        bindProduct(ipadPanel);
        bindProduct(tabPanel);
        bindProduct(macPanel);

        table.add(iphonePanel).size(162, 150);
        table.add(iphoneSmallest).size(162, 150);
        table.add(samsungPanel).size(162, 150);
        table.row();
        table.add(ipadPanel).size(162, 150);
        table.add(tabPanel).size(162, 150);
        table.add(macPanel).size(162, 150);
        return table;
    }


    private void bindProduct(ProductCard product) {
        product.addListener(new BindProductListener(this, product));
    }

    /**
     * Highlights the history tab and shows infoPanel only when the card group has transactions;
     * otherwise the content area stays empty.
     */
    public void showHistoryTab() {
        contentTable.clear();
        historyTab.setBackground(assets.getNotifyTabActive());

        mainTab.setBackground(assets.getNotifyTabNormal());
        agentTab.setBackground(assets.getNotifyTabNormal());
        secondTab.setBackground(assets.getNotifyTabNormal());

        historyLabel.getStyle().fontColor = Color.WHITE;
        agentLabel.getStyle().fontColor = Color.GRAY;
        mainTabLabel.getStyle().fontColor = Color.GRAY;
        secondTabLabel.getStyle().fontColor = Color.GRAY;


        CardGroupData data = serviceLocator.get(AccountRepository.class).getCardGroup();
        if(data!= null && data.getTransactions()!=null && data.getTransactions().size()>0) {
            contentTable.add(infoPanel).expand().fill().top().center().padRight(15f).padTop(5f).padBottom(15f);
        }
    }

    /**
     * With agent data present, the agent's accounts are shown, but only if card transactions also
     * exist. Without agent data, the list shows one placeholder account instead. Both branches
     * highlight the agent tab the same way.
     */
    public void showAgentTab() {
        if(serviceLocator.get(AccountRepository.class).getAgentData()!=null) {
            contentTable.clear();
            mainTab.setBackground(assets.getNotifyTabNormal());
            agentTab.setBackground(assets.getNotifyTabActive());
            historyTab.setBackground(assets.getNotifyTabNormal());
            agentLabel.getStyle().fontColor = Color.WHITE;
            mainTabLabel.getStyle().fontColor = Color.GRAY;
            secondTabLabel.getStyle().fontColor = Color.GRAY;
            historyLabel.getStyle().fontColor = Color.GRAY;

            CardGroupData data = serviceLocator.get(AccountRepository.class).getCardGroup();
            if (data != null && data.getTransactions() != null && data.getTransactions().size() > 0) {
                contentTable.add(listPanel).expand().fill().top().padRight(15f).padTop(5f).padBottom(15f);
                if (serviceLocator.get(AccountRepository.class).getAgentData()!=null)
                    listPanel.setAccounts(serviceLocator.get(AccountRepository.class).getAgentData().getAccounts());
            }
        }
        else {
            contentTable.clear();
            mainTab.setBackground(assets.getNotifyTabNormal());
            agentTab.setBackground(assets.getNotifyTabActive());
            historyTab.setBackground(assets.getNotifyTabNormal());
            agentLabel.getStyle().fontColor = Color.WHITE;
            mainTabLabel.getStyle().fontColor = Color.GRAY;
            secondTabLabel.getStyle().fontColor = Color.GRAY;
            historyLabel.getStyle().fontColor = Color.GRAY;

            contentTable.add(listPanel).expand().fill().top().padRight(15f).padTop(5f).padBottom(15f);


            // Placeholder account shown when no agent data is available
            List<Account> accounts = new ArrayList<Account>();
            Account acc = new Account();
            acc.setAddress("Ha noi");
            acc.setUsername("demo_user");
            acc.setPassword("demo123");
            acc.setPhone("0900000000");
            acc.setFullName("DemoUser");
            accounts.add(acc);
            listPanel.setAccounts(accounts);
        }

    }

    /**
     * Shows the price list on the left and the purchase form on the right. buildCardPanel also
     * replaces dialog, textField and the two prompt labels each time this runs.
     */
    public void showMainTab() {
        contentTable.clear();
        historyTab.setBackground(assets.getNotifyTabNormal());
        mainTab.setBackground(assets.getNotifyTabActive());
        agentTab.setBackground(assets.getNotifyTabNormal());
        secondTab.setBackground(assets.getNotifyTabNormal());

        mainTabLabel.getStyle().fontColor = Color.WHITE;
        secondTabLabel.getStyle().fontColor = Color.GRAY;
        agentLabel.getStyle().fontColor = Color.GRAY;
        historyLabel.getStyle().fontColor = Color.GRAY;


        CardGroupData data = serviceLocator.get(AccountRepository.class).getCardGroup();
        if(data!= null && data.getTransactions()!=null && data.getTransactions().size()>0) {
            contentTable.add(buildPriceList()).expand().fill().padLeft(15f).padTop(5f);
            contentTable.add(buildCardPanel(GoldDeal.VIETTEL)).expand().left().padLeft(15f).top().padTop(5f);
        }
    }

    /**
     * Shows the product grid only when the card group has transactions, matching the other tabs'
     * guard.
     */
    public void showSecondTab() {
        contentTable.clear();
        historyTab.setBackground(assets.getNotifyTabNormal());
        mainTab.setBackground(assets.getNotifyTabNormal());
        agentTab.setBackground(assets.getNotifyTabNormal());
        secondTab.setBackground(assets.getNotifyTabActive());
        secondTabLabel.getStyle().fontColor = Color.WHITE;
        mainTabLabel.getStyle().fontColor = Color.GRAY;
        agentLabel.getStyle().fontColor = Color.GRAY;
        historyLabel.getStyle().fontColor = Color.GRAY;

        CardGroupData data = serviceLocator.get(AccountRepository.class).getCardGroup();
        if(data!= null && data.getTransactions()!=null && data.getTransactions().size()>0) {
            contentTable.add(buildProductGrid()).expand().left().padLeft(15f).top().padTop(5f);
        }
    }



    /**
     * Builds a header row (face value, then sale price with a coin icon) over a scrollable list
     * with one 52 pixel row per transaction, each followed by a 2 pixel separator. It also
     * rebuilds priceMap as a side effect.
     */
    private Table buildPriceList() {
        Table result = new Table();
        Table header = new Table();
        header.setBackground(new TextureRegionDrawable(assets.headerTile));
        header.add(ImageFactory.createLabel(assets, Strings.faceValueTitle())).expand().fill().width(100);

        Table rightHeaderTable = new Table();
        Image coinIcon = new Image(assets.coinTopIcon);
        coinIcon.setSize(assets.coinTopIcon.getRegionWidth(), assets.coinTopIcon.getRegionHeight());
        rightHeaderTable.add(ImageFactory.createLabel(assets, Strings.salePriceTitle()));
        rightHeaderTable.add(coinIcon).padLeft(5).padTop(-1);
        header.add(rightHeaderTable).expand().fill().width(220);

        // Body content
        Table list = new Table();
        list.top();

        result.add(header).expandX().fillX().height(45).top();

        ScrollPane scrollPanel = new ScrollPane(list);
        result.row();
        result.add(scrollPanel).expand().fill().top();

        // Label style
        Label.LabelStyle priceStyle = new Label.LabelStyle();
        priceStyle.font = assets.regularFont;
        priceStyle.fontColor = Color.WHITE;

        Label.LabelStyle salePriceStyle = new Label.LabelStyle();
        salePriceStyle.font = assets.semiboldFont;
        salePriceStyle.fontColor = Color.YELLOW;

        // Each transaction's price must be non-zero, because the percentage below divides by it.
        CardGroupData groupData = serviceLocator.get(AccountRepository.class).getCardGroup();
        if(groupData!= null && groupData.getTransactions()!=null && groupData.getTransactions().size()>0) {
            List<CardTransaction> transactions = groupData.getTransactions();
            if (transactions != null && transactions.size() > 0) {
                priceMap.clear();
                // Baseline sale percentage that later rows are compared with; 0 means no baseline
                // has been set yet.
                float amountSaleBefore = 0;
                for (CardTransaction cardTransaction : transactions) {
                    Table table = new Table();
                    priceMap.put(cardTransaction.getPrice(), cardTransaction.getAmount());


                    Label amountLabel = new Label(textService.format(cardTransaction.getPrice()), priceStyle);
                    Label amountAfterLabel = new Label(textService.format(cardTransaction.getAmount()), salePriceStyle);


                    amountLabel.setAlignment(Align.left);
                    amountAfterLabel.setAlignment(Align.left);

                    table.add(amountLabel).expand().fill().width(120).padLeft(20);

                    Table tableAmountSale = new Table();
                    Table saleAmountTable = new Table();
                    saleAmountTable.setBackground(new TextureRegionDrawable(Assets.getInstance().badgeRegion));

                    // Sale price as a percentage of the face value
                    float amountSaleAfter = cardTransaction.getAmount() * 100 / cardTransaction.getPrice();

                    // A row gets a badge only when a baseline exists and its percentage is lower.
                    // For example, a baseline of 95 followed by 18000 at 20000 (90) shows "-5%".
                    // The baseline is not moved by badged rows.
                    if (amountSaleBefore != 0 && amountSaleAfter < amountSaleBefore) {
                        float differValue = amountSaleBefore - amountSaleAfter;
                        if (differValue > 0) {
                            saleAmountTable.add(ImageFactory.createLabel(assets, "-" + (int) differValue + "%"));
                            table.add(saleAmountTable).width(46).expand();
                            tableAmountSale.add(amountAfterLabel).expand().left();
                            table.add(tableAmountSale).expand().fill().width(120).center().padLeft(0);

                        } else {
                            table.add().width(46).expand();
                            tableAmountSale.add(amountAfterLabel).expand().left();
                            table.add(tableAmountSale).expand().fill().width(120).center().padLeft(0);
                        }
                    } else {
                        // Rows with no badge keep an empty 46 pixel cell so their sale price lines
                        // up with badged rows.
                        amountSaleAfter = 0;
                        table.add().width(46).expand();
                        tableAmountSale.add(amountAfterLabel).expand().left();
                        table.add(tableAmountSale).expand().fill().width(120).center().padLeft(0);


                        // This row becomes the new baseline. So the first row, and any row whose
                        // percentage is not lower than the current baseline, resets the comparison
                        // point.
                        amountSaleBefore = cardTransaction.getAmount() * 100 / cardTransaction.getPrice();

                    }
                    list.add(table).height(52).expandX().fillX().top();
                    list.row();
                    list.add(new Image(assets.horizontalLine)).expandX().fillX().height(2);
                    list.row();
                }
            }
        }
        return result;
    }


    /**
     * Refills the shared dialog with three carrier choices separated by lines. Each label is
     * untouchable so taps land on its row table, whose listener handles the choice.
     */
    public void showPaymentDialog() {
        dialog.getTitleTable().clear();
        dialog.getContentTable().clear();
        dialog.getButtonTable().clear();

        Table result = new Table();
        result.defaults().space(10f);

        Label viettelLabel = ImageFactory.createLabel(assets, Strings.viettel());
        viettelLabel.setAlignment(Align.center);
        Table viettelTable = new Table();
        viettelTable.add(viettelLabel);
        viettelLabel.setTouchable(Touchable.disabled);
        viettelTable.setTouchable(Touchable.enabled);
        result.add(viettelTable).expand().fill().height(80).width(150);


        result.row();
        result.add(new Image(assets.horizontalLine)).expandX().fillX().height(2);
        result.row();
        Label mobiphoneLabel = ImageFactory.createLabel(assets, Strings.mobiphone());
        mobiphoneLabel.setAlignment(Align.center);
        Table mobiphoneTable = new Table();
        mobiphoneTable.add(mobiphoneLabel);
        mobiphoneLabel.setTouchable(Touchable.disabled);
        mobiphoneTable.setTouchable(Touchable.enabled);
        result.add(mobiphoneTable).expand().fill().height(76).width(150);

        result.row();
        result.add(new Image(assets.horizontalLine)).expandX().fillX().height(2);
        result.row();
        Label vinaphoneLabel = ImageFactory.createLabel(assets, Strings.vinaphone());
        vinaphoneLabel.setAlignment(Align.center);
        Table vinaphoneTable = new Table();
        vinaphoneTable.add(vinaphoneLabel);
        vinaphoneLabel.setTouchable(Touchable.disabled);
        vinaphoneTable.setTouchable(Touchable.enabled);
        result.add(vinaphoneTable).expand().fill().height(60).width(150);

        mobiphoneTable.addListener(new SelectMobileListener(this));
        vinaphoneTable.addListener(new SelectVinaphoneListener(this));
        viettelTable.addListener(new SelectViettelListener(this));
        dialog.getContentTable().add(result).padBottom(10);
        // The dialog is packed before show so its preferred size is known. Position and size are
        // set after show, which places it right of the stage centre at y 110 and 60 pixels
        // narrower than preferred.
        dialog.pack();
        dialog.show(context.get(Stage.class));
        dialog.setPosition(context.get(Stage.class).getWidth() / 2 + 105, 110);
        dialog.setWidth(dialog.getPrefWidth()-60);
        dialog.setHeight(dialog.getPrefHeight());
        dialog.toFront();
    }

    // Orders the keys by ascending value
    public LinkedHashMap<Integer, Integer> sortedByValue(Map<Integer, Integer> map) {

        List<Integer> mapKeys = new ArrayList<Integer>(map.keySet());
        List<Integer> mapValues = new ArrayList<Integer>(map.values());
        Collections.sort(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<Integer, Integer> sortedMap = new LinkedHashMap<Integer, Integer>();

        Iterator<Integer> valueIt = mapValues.iterator();
        while (valueIt.hasNext()) {
            Integer val = valueIt.next();
            Iterator<Integer> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                Integer key = keyIt.next();
                if (map.get(key).equals(val)) {
                    // Removing the matched key stops a second equal value from reusing it.
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }

        return sortedMap;
    }

    /**
     * Lists every face value in priceMap as a tappable row, ordered by ascending sale amount. An
     * empty priceMap leaves the dialog with no rows.
     */
    public void showTopUpDialog() {
        dialog.getTitleTable().clear();
        dialog.getContentTable().clear();
        dialog.getButtonTable().clear();

        Table result = new Table();
        result.defaults().space(10f);
        // Row index used to recognise the last row, which is shorter (30 instead of 40) and has no
        // separator below it.
        int i = 0;
        for (Integer key : sortedByValue(priceMap).keySet()) {

            Label faceValueLabel = ImageFactory.createLabel(assets, Injector.getInstance().get(AmountFormatter.class).format(key));
            Table faceValueRow = new Table();
            faceValueRow.add(faceValueLabel);
            faceValueLabel.setTouchable(Touchable.disabled);
            faceValueRow.setTouchable(Touchable.enabled);
            faceValueLabel.setAlignment(Align.center);

            if (i != priceMap.size() - 1)
                result.add(faceValueRow).expandX().fillX().width(150).height(40);
            else
                result.add(faceValueRow).expandX().fillX().width(150).height(30);

            result.row();
            if (i != priceMap.size() - 1) {
                result.add(new Image(assets.horizontalLine)).expandX().fillX().height(2);
                result.row();
            }
            // Each row's listener is given its own face value, so the chosen key reaches the panel
            // without reading the label text.
            faceValueRow.addListener(new SelectAmountListener(this, key));

            i++;
        }
        dialog.getContentTable().add(result).padBottom(10);
        dialog.pack();
        dialog.show(context.get(Stage.class));
        dialog.setPosition(context.get(Stage.class).getWidth() / 2 + 150, 10);
        dialog.setWidth(dialog.getPrefWidth()-70);
        dialog.setHeight(dialog.getPrefHeight());
        dialog.toFront();
    }


    /**
     * Builds the purchase form: two 461 by 99 tappable selector rows, a read-only sale price field
     * and a buy button. It also creates a new shared dialog, so any earlier dialog instance is
     * replaced.
     */
    private Table buildCardPanel(GoldDeal provider) {
        Table table = new Table();
        selectedProvider = provider;

        TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(assets.textFieldStyle);
        textFieldStyle.font = assets.heavyFontBase;
        textFieldStyle.fontColor = Color.WHITE;

        Table amountRow = new Table();
        amountRow.setTouchable(Touchable.enabled);
        amountRow.setBackground(new TextureRegionDrawable(assets.networkSelectIcon));

        amountLabel = ImageFactory.createLabel(assets, "");
        promptLabel = ImageFactory.createLabel(assets, "");
        // The carrier name set here is overwritten below by the first selection prompt before the
        // form is shown.
        if(provider == GoldDeal.VIETTEL) amountLabel.setText(Strings.viettel());
        else if(provider == GoldDeal.VINAPHONE) amountLabel.setText(Strings.vinaphone());
        else if(provider == GoldDeal.MOBILEPHONE) amountLabel.setText(Strings.mobiphone());

        amountRow.add(amountLabel).expand().size(461, 99).left().padLeft(0).padBottom(15);
        // Tapping the first row goes to EditAmountListener and the second row to
        // EditOtherListener; both listeners hold this panel.
        amountRow.addListener(new EditAmountListener(this));

        Table carrierRow = new Table();
        carrierRow.setTouchable(Touchable.enabled);
        carrierRow.setBackground(new TextureRegionDrawable(assets.networkSelectIcon));
        carrierRow.add(promptLabel).size(461, 99).expand().left().padLeft(0).padBottom(15);

        carrierRow.addListener(new EditOtherListener(this));


        DialogStyle dialogStyle = new DialogStyle();
        dialogStyle.titleFont = assets.titleFont;
        // The 8 pixel nine-patch borders keep the message background corners unscaled when the
        // dialog is resized.
        dialogStyle.background = new NinePatchDrawable(new NinePatch(assets.messageBg, 8, 8, 8, 8));
        dialogStyle.dimBackground = assets.getTransparentPatch();
        dialogStyle.titlePadding = new PaddingConfig(0, 5, 0, 2);
        dialogStyle.closeIcon = assets.getCloseIconDrawable();
        dialogStyle.closePadding = new PaddingConfig(0, 5, 0, 0);


        dialog = new AvatarDialog(Strings.cardDialogTitle(), dialogStyle);


        textField = new CardInputField(context,
                Strings.salePriceTitle() + ": ", Strings.salePriceTitle() + ": ", textFieldStyle);

        // The field is disabled and untouchable, so its text changes only through code, not user
        // typing.
        textField.setDisabled(true);
        textField.setTouchable(Touchable.disabled);
        textField.setAlignment(Align.left);

        amountLabel.setText(Strings.firstSelectionPrompt());
        promptLabel.setText(Strings.secondSelectionPrompt());


        table.add(amountRow).size(461, 99);
        table.row();
        table.add(carrierRow).size(461, 99).padTop(15);
        table.row();
        table.add(textField).size(400, 90).padTop(15);


        table.row();

        Button buy = ButtonFactory.createButton(Strings.buyButtonText(), assets.getButtonStyle());
        buy.addListener(new SubmitListener(this));

        table.add(buy).height(92).width(400).padTop(20);

        return table;
    }

    /**
     * Builds the top bar: back button, title, balance box and close button over a background sized
     * to the stage. balanceLabel is recreated here and stays empty until setBalance is called.
     */
    private Table buildHeader() {
        Image background = ImageFactory.createBackground(assets, stage.getWidth(), stage.getHeight());
        Image backButton = ImageFactory.createImage(assets.backButtonIcon);
        backButton.addListener(new BackListener(this));

        Table balanceTable = new Table();
        balanceTable.setBackground(new TextureRegionDrawable(assets.coinBg));
        balanceLabel = new Label("", new Label.LabelStyle(assets.semiboldFont, Color.YELLOW));
        balanceTable.add(balanceLabel).expandX().fillX().center().padLeft(60);

        Image closeButton = ImageFactory.createCloseButton(assets);
        closeButton.addListener(new CloseListener(this));

        Table headerTable = new Table();
        headerTable.setBackground(background.getDrawable());
        headerTable.add(backButton).size(68, 68).padLeft(50);
        headerTable.add(ImageFactory.createTitle(assets, "ĐỔI THƯỞNG")).padLeft(20);
        headerTable.add(balanceTable).padLeft(40);
        headerTable.add(closeButton).expand().left().padLeft(40);
        return headerTable;
    }

    /**
     * Rebuilds the whole panel: it clears the given table, then adds a 1282 by 111 header above a
     * row with the tabs column and the content area. Calling it again also replaces balanceLabel
     * through buildHeader.
     */
    @Override
    public void layout(Table table) {
        Table content = new Table();
        table.clear();
        table.top();

        content.add(tabsTable).expandY().fillY().top().left();
        content.add(contentTable).expand().fill().top().padLeft(35);
        table.add(buildHeader()).height(111).width(1282).left();
        table.row();
        table.add(content).expand().fill().padTop(40);
    }


    /**
     * Shows the user's gold amount through the context's formatter; a null user leaves the current
     * text unchanged.
     */
    public void setBalance(app.game.model.account.Account user) {
        if (user != null) {
            balanceLabel.setText(context.get(AmountFormatter.class).format(user.getGoldAmount()));
        }
    }
}
