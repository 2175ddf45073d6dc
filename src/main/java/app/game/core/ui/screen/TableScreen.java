/*
 * Shared frame of game table screens: a root group with the game's table group behind a back
 * button and a centred title. The widgets are created once, guarded by built. The root, however,
 * is added to the screen layer and the title refreshed on every build, because the navigator
 * detaches the root each time the screen leaves.
 */
package app.game.core.ui.screen;

import app.game.base.api.ApiModule;
import app.game.base.context.AppContext;
import app.game.client.AmountFormatter;
import app.game.core.net.GameServer;
import app.game.core.net.lobby.TableInfo;
import app.game.core.ui.ScreenLayer;
import app.game.model.GameType;
import app.game.view.ImageFactory;
import app.ui.assets.AppAssets;
import app.ui.lobby.LobbyScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * A game's table screen: which game and table the player joined, and the way back to the lobby.
 */
public abstract class TableScreen extends BaseScreen {
    private final Group root = new Group();
    /**
     * The game's own table, drawn behind the title and the back button.
     */
    protected final Group table = new Group();
    private Label tableLabel;

    protected TableScreen(AppContext services) {
        super(services);
    }

    @Override
    protected void build(BuildContext context) {
        services.get(ScreenLayer.class).addActor(root);
        if (!built) {
            AppAssets assets = services.get(AppAssets.class);
            Image backButton = ImageFactory.createImage(assets.backButtonIcon);
            backButton.addListener(new TableBackListener(this));
            tableLabel = new Label("", new Label.LabelStyle(assets.titleFont, Color.WHITE));
            tableLabel.setAlignment(Align.center);
            Table layout = new Table();
            layout.setFillParent(true);
            layout.top().left();
            layout.add(backButton).size(68, 68).pad(20).left();
            layout.row();
            layout.add(tableLabel).expand().center();
            root.setSize(screenStage.getWidth(), screenStage.getHeight());
            // The table group goes in before the layout so it draws underneath the back button and
            // the title.
            root.addActor(table);
            root.addActor(layout);
            buildTable();
            built = true;
        }
        // A TableInfo must be in the ApiModule before the screen is shown; this local also hides
        // the table group field from here on.
        TableInfo table = services.get(ApiModule.class).get(TableInfo.class);
        // For table 7, the title reads the game's title, a line break, then Bàn 7 - Cược and the
        // formatted stake.
        tableLabel.setText(GameType.fromId(table.getGameId()).getTitle() + "\nBàn " + table.getTableId()
                + " - Cược " + services.get(AmountFormatter.class).format(table.getBet()));
    }

    /**
     * Builds the game's table into table, once.
     */
    protected void buildTable() {
    }

    @Override
    protected Group getRoot() {
        return root;
    }

    void showLobby() {
        // Leaving is only requested; the lobby is shown at once without waiting for the server.
        services.get(GameServer.class).leaveTable();
        navigator.show(services.get(LobbyScreen.class));
    }
}
