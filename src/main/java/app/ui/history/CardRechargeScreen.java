/*
 * Builds a gold recharge screen as a scene2d Table: a header with a back button and a gold
 * balance, a left column of tabs (card, Visa, mobile) and a right column whose content depends on
 * the selected tab. All data comes from the RechargeRepository taken from the injected ApiModule,
 * and each tab or list is built only when its repository list is non-null and non-empty. The
 * constructor builds the tabs, picks a starting tab and then calls layout, which places both
 * columns. Later show*Layout calls restyle the tabs and clear and refill rightColumn in place,
 * without running layout again. Taps are handled by listener classes that are given this screen.
 */
package app.ui.history;

import app.core.data.recharge.CardTransaction;
import app.core.data.recharge.CardTransactionList;
import app.core.data.recharge.PhoneCardGroup;
import app.core.data.recharge.PhoneCardGroupList;
import app.core.data.recharge.PhoneCardItem;
import app.core.data.recharge.PhoneCardList;
import app.core.data.recharge.PhoneCardOption;
import app.core.data.recharge.RechargeRepository;
import app.core.data.recharge.VisaOffer;
import app.core.data.recharge.VisaOfferList;
import app.core.device.DeviceInfo;
import app.game.Injector;
import app.game.Strings;
import app.game.base.api.ApiModule;
import app.game.client.AmountFormatter;
import app.game.model.account.Account;
import app.game.view.ButtonFactory;
import app.game.view.ImageFactory;
import app.ui.Attachable;
import app.ui.AvatarDialog;
import app.ui.DialogStyle;
import app.ui.PaddingConfig;
import app.ui.assets.AppAssets;
import app.ui.assets.Assets;
import app.ui.catalog.model.RechargeCatalog;
import app.ui.config.FeatureConfig;
import app.ui.input.CardInputField;
import app.ui.market.RechargePresenter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.List;

public class CardRechargeScreen extends Table implements Attachable {
	RechargeCatalog catalog;
	Account account;
	/**
	 * Set by buildCardForm to the carrier the card form was last built for.
	 */
	GoldDeal selectedCarrier;
	private RechargeRepository repository;
	Injector injector;
	RechargePresenter presenter;
	private AppAssets theme;
	private Stage stage;
	/**
	 * Taken from the Injector singleton while the fields are initialised, so before the
	 * constructor's injector argument is stored.
	 */
	private AmountFormatter formatter = Injector.getInstance().get(AmountFormatter.class);

	/**
	 * Both columns are fields so that switching tabs only has to clear and refill rightColumn;
	 * layout places them once and keeps the references.
	 */
	private Table rightColumn;
	private Table leftColumn;

	/**
	 * These tab labels and panels are restyled by each show*Layout method: the active tab gets the
	 * notify background and white text, and the others get the close-icon background and gray
	 * text.
	 */
	private Label cardLabel;
	private Label mobilephoneLabel;
	private Label visaLabel;
	private Table cardPanel;
	private Table visaPanel;
	private Table mobilePanel;
	/**
	 * Created by buildCardForm and reused by showCarrierDialog, which therefore needs the card
	 * layout to have been built first.
	 */
	Dialog dialog;
	/**
	 * Created in buildHeader, so setBalance can only be used after layout has run.
	 */
	private Label amountLabel;
	Label phoneLabel;

	public CardRechargeScreen(Injector injector, AppAssets theme) {
		this.catalog = injector.get(RechargeCatalog.class);
		ApiModule store = injector.get(ApiModule.class);
		this.account = store.get(Account.class);
		this.repository = store.get(RechargeRepository.class);
		this.injector = injector;
		this.presenter = new RechargePresenter(injector);
		this.theme = theme;
		this.stage = injector.get(Stage.class);

		rightColumn = new Table();
		leftColumn = new Table();

		// The tabs must exist before any show*Layout call, because those methods restyle
		// cardPanel, visaPanel and mobilePanel.
		Table cardPanels = buildCardPanels();
		leftColumn.defaults().top();
		leftColumn.add(cardPanels).expand().fill().top();

		CardTransactionList transactions = repository.getCardTransactions();
		PhoneCardList phoneCard = repository.getPhoneCards();
		PhoneCardGroupList altPhoneCard = repository.getPhoneCardGroups();
		VisaOfferList visaCard = repository.getVisaOffers();
		// Picks the starting tab in this order: card transactions, plain phone cards, phone card
		// groups, then Visa offers. If all four are empty, no tab is highlighted beyond the
		// default and the right column stays empty.
		if (transactions != null && transactions.getTransactions() != null && transactions.getTransactions().size() > 0) {
			showCardLayout();
		} else if (phoneCard != null && phoneCard.getCards() != null && phoneCard.getCards().size() > 0) {
			showPhoneLayout();
		} else if (altPhoneCard != null && altPhoneCard.getGroups() != null && altPhoneCard.getGroups().size() > 0) {
			showPhoneLayout();
		} else if (visaCard != null && visaCard.getOffers() != null && visaCard.getOffers().size() > 0) {
			showVisaLayout();
		}

		// Runs after the right column has been filled, so the first layout already shows the
		// chosen tab's content.
		layout(this);
	}

	// Selects the card tab when rates exist, otherwise the Visa tab
	public void updateLayout() {
		// Unlike the constructor, this never chooses the phone tab, even when phone cards exist.
		CardTransactionList transactions = repository.getCardTransactions();
		if (transactions != null && transactions.getTransactions() != null && transactions.getTransactions().size() > 0) {
			showCardLayout();
		} else {
			showVisaLayout();
		}
	}

	private Table buildCardPanels() {
		Table panel = new Table();
		panel.defaults().top();
		cardPanel = new Table();
		// The card tab starts with the active background, while the other two start inactive.
		cardPanel.setBackground(theme.getNotifyBgDrawable());
		visaPanel = new Table();
		visaPanel.setBackground(theme.getCloseIconDrawable());
		mobilePanel = new Table();
		mobilePanel.setBackground(theme.getCloseIconDrawable());
		cardLabel = ImageFactory.createLabel(theme, Strings.cardTabTitle());
		mobilephoneLabel = ImageFactory.createLabel(theme, Strings.mobileTabTitle());
		visaLabel = ImageFactory.createLabel(theme, "Thẻ Visa");
		mobilephoneLabel.getStyle().fontColor = Color.GRAY;
		visaLabel.getStyle().fontColor = Color.GRAY;

		// Each tab gets right padding of 25 and a touchable panel, so taps anywhere on the panel
		// reach its listener.
		cardPanel.add(cardLabel).expand().padRight(25);
		cardPanel.setTouchable(Touchable.enabled);
		cardPanel.addListener(new CardTabListener(this));

		visaPanel.addListener(new VisaTabListener(this));
		mobilePanel.addListener(new MobileTabListener(this));

		visaPanel.add(visaLabel).expand().padRight(25);
		visaPanel.setTouchable(Touchable.enabled);

		// Each tab is added only when its data exists, so the left column can hold anywhere from
		// zero to three 175x108 tabs.
		CardTransactionList transactions = repository.getCardTransactions();
		if (transactions != null && transactions.getTransactions() != null && transactions.getTransactions().size() > 0) {
			panel.add(cardPanel).size(175, 108).top();
			panel.row();
		}

		VisaOfferList visaCard = repository.getVisaOffers();
		if (visaCard != null && visaCard.getOffers() != null && visaCard.getOffers().size() > 0) {
			panel.add(visaPanel).size(175, 108).top().padTop(5);
			panel.row();
		}

		PhoneCardList phoneCard = repository.getPhoneCards();
		PhoneCardGroupList altPhoneCard = repository.getPhoneCardGroups();
		mobilePanel.add(mobilephoneLabel).expand().padRight(25);
		mobilePanel.setTouchable(Touchable.enabled);
		// The mobile tab is added at most once, when either the plain phone list or the grouped
		// list has entries.
		if (phoneCard != null && phoneCard.getCards() != null && phoneCard.getCards().size() > 0) {
			panel.add(mobilePanel).size(175, 108).expand().top().padTop(5);
			panel.row();
		} else if (altPhoneCard != null && altPhoneCard.getGroups() != null && altPhoneCard.getGroups().size() > 0) {
			panel.add(mobilePanel).size(175, 108).expand().top().padTop(5);
			panel.row();

		}

		return panel;
	}

	public void showCardLayout() {
		this.cardPanel.setBackground(theme.getNotifyBgDrawable());
		this.visaPanel.setBackground(theme.getCloseIconDrawable());
		this.mobilePanel.setBackground(theme.getCloseIconDrawable());
		this.cardLabel.getStyle().fontColor = Color.WHITE;
		this.mobilephoneLabel.getStyle().fontColor = Color.GRAY;
		this.visaLabel.getStyle().fontColor = Color.GRAY;

		// Clearing first stops content from the previous tab from piling up alongside the new one.
		rightColumn.clear();
		rightColumn.defaults().top();
		CardTransactionList transactions = repository.getCardTransactions();
		if (transactions != null && transactions.getTransactions() != null && transactions.getTransactions().size() > 0) {
			rightColumn.add(buildTransactionList()).expand().fill().padLeft(15).padTop(5);
			// Every time the card tab is shown, the form is rebuilt for a fixed carrier constant.
			// This resets selectedCarrier and replaces the carrier dialog.
			rightColumn.add(buildCardForm(GoldDeal.VIETTEL)).expand().left().padLeft(15).top().padTop(5);
		}
	}

	public void showVisaLayout() {
		this.visaPanel.setBackground(theme.getNotifyBgDrawable());
		this.cardPanel.setBackground(theme.getCloseIconDrawable());
		this.mobilePanel.setBackground(theme.getCloseIconDrawable());
		this.visaLabel.getStyle().fontColor = Color.WHITE;
		this.mobilephoneLabel.getStyle().fontColor = Color.GRAY;
		this.cardLabel.getStyle().fontColor = Color.GRAY;

		rightColumn.clear();
		rightColumn.defaults().pad(5);
		// The negative left and top padding shifts the scroll pane up and to the left, past the
		// column's padding of 5.
		rightColumn.add(new ScrollPane(buildDenominationList())).expand().fill().left().top().padLeft(-25)
				.padTop(-20);
	}

	public void showPhoneLayout() {
		this.visaPanel.setBackground(theme.getCloseIconDrawable());
		this.cardPanel.setBackground(theme.getCloseIconDrawable());
		this.mobilePanel.setBackground(theme.getNotifyBgDrawable());
		this.mobilephoneLabel.getStyle().fontColor = Color.WHITE;
		this.cardLabel.getStyle().fontColor = Color.GRAY;
		this.visaLabel.getStyle().fontColor = Color.GRAY;

		rightColumn.clear();
		rightColumn.top();
		rightColumn.defaults().pad(5);
		PhoneCardGroupList altPhoneCard = repository.getPhoneCardGroups();
		PhoneCardList phoneCard = repository.getPhoneCards();
		// Grouped cards are used only when they exist and a FeatureConfig is present and enabled.
		// Otherwise plain cards are used. If groups exist but the feature is off and there are no
		// plain cards, the right column stays empty.
		if (altPhoneCard != null && altPhoneCard.getGroups() != null && altPhoneCard.getGroups().size() > 0
				&& injector.get(FeatureConfig.class) != null && injector.get(FeatureConfig.class).isEnabled())
			rightColumn.add(new ScrollPane(buildPhoneCardsAlt())).fill().left().padLeft(-25).top().expand().padTop(-20);
		else if (phoneCard != null && phoneCard.getCards() != null && phoneCard.getCards().size() > 0)
			rightColumn.add(new ScrollPane(buildPhoneCards())).fill().left().top().padLeft(-25).expand().padTop(-20);

	}

	private Table buildPhoneCards() {
		Table list = new Table();
		list.defaults().space(30).top().left();
		PhoneCardList phoneCards = repository.getPhoneCards();
		if (phoneCards != null && phoneCards.getCards() != null && phoneCards.getCards().size() > 0) {
			for (PhoneCardItem card : phoneCards.getCards()) {
				int denomination = 0;
				String cardCode = card.getCode();
				// The list's promotion value is passed to each card's listener together with the
				// card itself.
				String promotion = phoneCards.getPromotion();
				DenominationTile icon = null;
				// The second character of the code selects the denomination
				if (cardCode.charAt(1) == '6') {
					icon = new DenominationTile(Assets.getInstance().panelRegion, theme.depositIcons.get(1), theme.coinTopIcon,
							theme.semiboldFont, theme.font15);
					denomination = 10000;
				}
				if (cardCode.charAt(1) == '7') {
					icon = new DenominationTile(Assets.getInstance().panelRegion, theme.depositIcons.get(2), theme.coinTopIcon,
							theme.semiboldFont, theme.font15);
					denomination = 15000;
				}
				// A code with any other second character has no tile.
				if (icon == null)
					continue;
				// For example, a code whose second character is '7' gives a tile showing 15000
				// with the card's own amount, and the second deposit icon.
				icon.setValues(denomination, card.getAmount(), "1");
				list.add(icon).size(129, 164).top();
				icon.addListener(new PhoneCardListener(this, promotion, card));
			}
		}
		return list;
	}

	private Table buildPhoneCardsAlt() {
		Table list = new Table();
		list.defaults().space(30).top().left();
		PhoneCardGroupList phoneCards = repository.getPhoneCardGroups();
		// The SIM operator name is matched, ignoring case, against the three carrier strings to
		// find the device's carrier.
		String operatorName = injector.get(DeviceInfo.class).getSimInfo().getOperatorName();
		GoldDeal carrier = null;
		if (Strings.viettel().equalsIgnoreCase(operatorName)) {
			carrier = GoldDeal.VIETTEL;
		} else if (Strings.mobiphone().equalsIgnoreCase(operatorName)) {
			carrier = GoldDeal.MOBILEPHONE;
		} else if (Strings.vinaphone().equalsIgnoreCase(operatorName)) {
			carrier = GoldDeal.VINAPHONE;
		}
		if (phoneCards != null && phoneCards.getGroups() != null && phoneCards.getGroups().size() > 0) {
			String promotion = phoneCards.getPromotion();
			for (PhoneCardGroup group : phoneCards.getGroups()) {

				// Options of this group, if it lists the carrier
				List<PhoneCardOption> options = null;
				if (group.getCarrierIds() != null && carrier != null) {
					// A group's options are used if any one of its carrier ids equals the device
					// carrier's id. For example, ids [1, 3] with a carrier id of 3 match on the
					// second id.
					for (int carrierId : group.getCarrierIds()) {
						if (carrierId == carrier.getId()) {
							options = group.getOptions();
							break;
						}
					}
				}

				if (options != null && options.size() > 0) {

					// The index restarts at zero for each matching group, so the icon is chosen by
					// the option's position within its own group.
					int index = 0;
					for (PhoneCardOption item : options) {
						String cardCode = item.getCode();
						DenominationTile icon = new DenominationTile(Assets.getInstance().panelRegion,
								theme.depositIcons.get(index), theme.coinTopIcon, theme.semiboldFont, theme.font15);
						// Price and amount are cut down to int with intValue before being shown.
						icon.setValues(item.getPrice().intValue(), item.getAmount().intValue(), "1");
						list.add(icon).size(129, 164).top();
						icon.addListener(new PhoneCardOptionListener(this, cardCode, promotion));
						index++;
					}
				}
			}
		}

		return list;
	}

	private Table buildTransactionList() {
		Table panel = new Table();
		
		// The header row has a 100-wide price column and a 220-wide gold column with a coin icon.
		// It is placed above the scrolling rows.
		Table head = new Table();
		head.setBackground(new TextureRegionDrawable(theme.headerTile));
		head.add(ImageFactory.createLabel(theme, Strings.priceColumnTitle())).expand().fill().width(100);
		Image coinIcon = new Image(theme.coinTopIcon);
		coinIcon.setSize(theme.coinTopIcon.getRegionWidth(), theme.coinTopIcon.getRegionHeight());

		Table tblPrices = new Table();
		tblPrices.add(ImageFactory.createLabel(theme,Strings.goldColumnTitle()));
		tblPrices.add(coinIcon).padLeft(5).padTop(-1);
		head.add(tblPrices).expand().fill().width(220);
		panel.add(head).expandX().fillX().height(45).top();

		Table content = new Table();
		content.top();
		ScrollPane scrollPane = new ScrollPane(content);
		panel.row();
		panel.add(scrollPane).expand().fill().top();

		// Both styles are created once for each build and shared by every row.
		LabelStyle whiteLabelStyle = new LabelStyle();
		whiteLabelStyle.font = theme.regularFont;
		whiteLabelStyle.fontColor = Color.WHITE;
		LabelStyle yellowLabelStyle = new LabelStyle();
		yellowLabelStyle.font = theme.semiboldFont;
		yellowLabelStyle.fontColor = Color.YELLOW;

		CardTransactionList transactions = repository.getCardTransactions();
		if (transactions != null) {
			List<CardTransaction> list = transactions.getTransactions();
			if (list != null && list.size() > 0) {
				for (CardTransaction transaction : list) {
					Table row = new Table();
					Label price = new Label(formatter.format(transaction.getPrice()), whiteLabelStyle);
					Label amount = new Label(formatter.format(transaction.getAmount()), yellowLabelStyle);
					price.setAlignment(Align.left);
					amount.setAlignment(Align.left);
					row.add(price).expand().fill().width(120).padLeft(20);
					Table center = new Table();
					Table badge = new Table();
					badge.setBackground(new TextureRegionDrawable(Assets.getInstance().badgeRegion));
					// Bonus shown as the percentage above the price
					int percent = transaction.getAmount() * 100 / transaction.getPrice();
					if (percent > 100) {
						percent -= 100;
						badge.add(ImageFactory.createLabel(theme, "+" + percent + "%"));
						row.add(badge).width(46).expand();
						center.add(amount).expand().left();
						row.add(center).expand().fill().width(120).center().padLeft(0);
					} else {
						// An empty 46-wide cell stands in for the badge so that the amount column
						// lines up with rows that do have a badge.
						row.add().width(46).expand();
						center.add(amount).expand().left();
						row.add(center).expand().fill().width(120).center().padLeft(0);
					}

					// Each row is 52 high and is followed by a 2-high separator line.
					content.add(row).height(52).expandX().fillX().top();
					content.row();
					Image imgLine = new Image(theme.horizontalLine);
					content.add(imgLine).expandX().fillX().height(2);
					content.row();
				}
			}
		}
		return panel;
	}

	private Table buildCardForm(GoldDeal carrier) {

		Table form = new Table();
		this.selectedCarrier = carrier;
		TextField.TextFieldStyle textFieldStyle = theme.textFieldStyle;

		Table telcoTab = new Table();
		telcoTab.setTouchable(Touchable.enabled);
		telcoTab.setBackground(new TextureRegionDrawable(theme.networkSelectIcon));
		phoneLabel = ImageFactory.createLabel(
				theme, "");
		// If the carrier matches none of the three constants, the label keeps its empty text.
		if (carrier == GoldDeal.VIETTEL) {
			phoneLabel.setText(Strings.viettel());
		} else if (carrier == GoldDeal.VINAPHONE) {
			phoneLabel.setText(Strings.vinaphone());
		} else if (carrier == GoldDeal.MOBILEPHONE) {
			phoneLabel.setText(Strings.mobiphone());
		}
		telcoTab.add(phoneLabel).size(461, 99).expand().left().padLeft(0).padBottom(15);
		// Tapping the carrier row is handled by CarrierTabListener, which receives this screen.
		telcoTab.addListener(new CarrierTabListener(this));
		DialogStyle dialogStyle = new DialogStyle();
		dialogStyle.titleFont = theme.titleFont;
		dialogStyle.background = new NinePatchDrawable(new NinePatch(theme.messageBg, 8, 8, 8, 8));
		dialogStyle.titleBarPatch = theme.getPopupBaseDrawable();
		dialogStyle.titlePadding = new PaddingConfig(0, 5, 0, 2);
		dialogStyle.contentPatch = theme.getContentBgPatch();
		dialogStyle.padding = new PaddingConfig(0, 5, 0, 0);
		// A new dialog is built for each form and replaces the one stored before.
		dialog = new AvatarDialog(Strings.carrierDialogTitle(), dialogStyle);

		// The same hint string is passed as both string arguments. Both fields are later given to
		// SubmitCardListener.
		TextField numberTextField = new CardInputField(injector, Strings.cardNumberHint(),Strings.cardNumberHint(),textFieldStyle);
		numberTextField.addListener(new CardNumberFieldListener(this, textFieldStyle, numberTextField));

		TextField pinTextField = new CardInputField(injector,Strings.cardPinHint(),Strings.cardPinHint(), textFieldStyle);
		pinTextField.addListener(new CardPinFieldListener(this, textFieldStyle, pinTextField));

		form.add(telcoTab).size(461, 99);
		form.row();
		form.add(numberTextField).size(400, 90).padTop(15);
		form.row();
		form.add(pinTextField).size(400, 90).padTop(15);
		form.row();
		Button button = ButtonFactory.createButton(Strings.rechargeButtonText(), theme.getButtonStyle());
		button.addListener(new SubmitCardListener(this, numberTextField, pinTextField));
		form.add(button).height(92).width(400).padTop(20);

		return form;
	}

	public void showCarrierDialog() {
		// All three dialog tables are cleared so that opening the dialog again rebuilds the
		// options instead of adding more.
		dialog.getTitleTable().clear();
		dialog.getContentTable().clear();
		dialog.getButtonTable().clear();
		Table table = new Table();
		table.defaults().space(10);
		Label viettelLabel = ImageFactory.createLabel(theme, Strings.viettel());
		viettelLabel.setAlignment(Align.center);
		Table tableViettel = new Table();
		tableViettel.add(viettelLabel);
		// The labels are made untouchable so that taps fall through to the enclosing tables, which
		// carry the listeners.
		viettelLabel.setTouchable(Touchable.disabled);
		tableViettel.setTouchable(Touchable.enabled);
		table.add(tableViettel).expand().fill().height(80).width(150);

		table.row();
		Image separator = new Image(theme.horizontalLine);
		table.add(separator).expandX().fillX().height(2);
		table.row();
		Label mobileLabel = ImageFactory.createLabel(theme, Strings.mobiphone());
		mobileLabel.setAlignment(Align.center);
		Table tableMobilePhone = new Table();
		tableMobilePhone.add(mobileLabel);
		mobileLabel.setTouchable(Touchable.disabled);
		tableMobilePhone.setTouchable(Touchable.enabled);
		table.add(tableMobilePhone).expand().fill().height(76).width(150);
		table.row();

		Image separator1 = new Image(theme.horizontalLine);
		table.add(separator1).expandX().fillX().height(2);
		table.row();

		Label vinaphoneLabel = ImageFactory.createLabel(theme, Strings.vinaphone());
		vinaphoneLabel.setAlignment(Align.center);
		Table tableVinaphone = new Table();
		tableVinaphone.add(vinaphoneLabel);
		vinaphoneLabel.setTouchable(Touchable.disabled);
		tableVinaphone.setTouchable(Touchable.enabled);
		table.add(tableVinaphone).expand().fill().height(76).width(150);

		tableMobilePhone.addListener(new MobiphoneOptionListener(this));
		tableVinaphone.addListener(new VinaphoneOptionListener(this));
		tableViettel.addListener(new ViettelOptionListener(this));

		dialog.getContentTable().add(table).padBottom(10);
		// The dialog is packed before it is shown and positioned after show. For example, on a
		// stage 1280 wide it is placed at x 785, y 160.
		dialog.pack();
		dialog.show(injector.get(Stage.class));
		dialog.setPosition(injector.get(Stage.class).getWidth() / 2 + 145, 160);
		// The width is set to the packed preferred width minus 60. The height is kept at its
		// preferred value.
		dialog.setWidth(dialog.getPrefWidth() - 60);
		dialog.setHeight(dialog.getPrefHeight());
		dialog.toFront();
	}

	private Table buildDenominationList() {
		Table list = new Table();
		list.defaults().space(30);
		VisaOfferList visa = repository.getVisaOffers();
		// There is no size check here: an empty offer list simply gives an empty table.
		if (visa != null && visa.getOffers() != null) {
			int index = 0;
			for (VisaOffer transaction : visa.getOffers()) {
				VisaOfferTile icon = new VisaOfferTile(transaction.getName(), Assets.getInstance().panelRegion,
						theme.depositIcons.get(index), theme.quaIcon);
				icon.setPrice(transaction.getPrice(), "VND");
				icon.setReward(transaction.getGold(), "VÀNG");
				list.add(icon).size(148, 156);
				icon.addListener(new VisaOfferListener(this, transaction));
				index++;
			}
		}
		return list;
	}

	private Table buildFooter() {
		Table footer = new Table();
		footer.add(ImageFactory.createNoteLabel(theme,Strings.rechargeNote())).expand().left().padLeft(3);
		return footer;
	}

	private Table buildHeader() {
		// The header background image is sized to the whole stage, and its drawable is used as the
		// header's background.
		Image background = ImageFactory.createBackground(theme, stage.getWidth(), stage.getHeight());
		 Image btnBack = ImageFactory.createImage(theme.backButtonIcon);
		btnBack.addListener(new BackListener(this));

		Table tblBalance = new Table();
		tblBalance.setBackground(new TextureRegionDrawable(theme.coinBg));
		// The label starts with empty text and is filled by setBalance.
		amountLabel = new Label("", new Label.LabelStyle(theme.semiboldFont, Color.YELLOW));
		tblBalance.add(amountLabel).expandX().fillX().center().padLeft(60);

		Table header = new Table();
		header.setBackground(background.getDrawable());
		header.add(btnBack).size(68, 68).padLeft(50);
		header.add(ImageFactory.createTitle(theme,"NẠP VÀNG")).padLeft(20);
		header.add(tblBalance).expand().left().padLeft(40);

		return header;
	}

	@Override
	public void layout(Table table) {
		// Build layout
		Table content = new Table();

		// The table is cleared so that running layout again rebuilds it instead of adding
		// duplicate rows.
		table.clear();
		table.top();

		content.add(leftColumn).expandY().fillY().top().left();
		content.add(rightColumn).expand().fill().top().padLeft(35);
		// The header has a fixed height of 111 and width of 1282. The content row below it fills
		// the rest, with the tabs on the left and the tab content 35 to the right of them.
		table.add(buildHeader()).height(111).width(1282).left();
		table.row();
		table.add(content).expand().fill().padTop(40);
		CardTransactionList transactions = repository.getCardTransactions();

		// The note footer appears only when card transactions exist, and sits at the bottom of the
		// remaining space.
		if (transactions != null && transactions.getTransactions() != null && transactions.getTransactions().size() > 0) {
			table.row();
			table.add(buildFooter()).bottom().padBottom(25).center().expand();

		}
		table.pack();
	}

	public void setBalance(Account account) {
        // The formatter is looked up through the injector on each call; the formatter field is not
        // used here.
        amountLabel.setText(injector.get(AmountFormatter.class).format(account.getGoldAmount()));
    }
}
