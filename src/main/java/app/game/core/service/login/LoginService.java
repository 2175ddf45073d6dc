/*
 * Sends guest or password logins. When the answer arrives, it registers the account data in the
 * ApiModule, saves the credentials in preferences, hides the loading overlay and shows the lobby.
 * The request methods record how, and with what, the player logged in. handleMessages must then
 * see the batch from GameServer.poll so that loggedIn can save that record alongside the answer.
 */
package app.game.core.service.login;

import app.dice.core.api.repository.PlayRecord;
import app.game.base.api.ApiModule;
import app.game.base.api.account.AccountRepository;
import app.game.base.context.AppContext;
import app.game.core.net.GameServer;
import app.game.core.net.server.response.LoginMessage;
import app.game.core.ui.overlay.LoadingOverlay;
import app.game.core.ui.screen.Navigator;
import app.game.model.account.Account;
import app.game.model.config.GameConfig;
import app.game.model.data.game.GameInfo;
import app.game.model.data.game.GameList;
import app.game.model.message.Message;
import app.ui.lobby.LobbyScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs in through the server. Whatever screen is current when the answer comes, it keeps the
 * account, saves the login in "LoginPrefs" for a reconnect and shows the lobby.
 */
public class LoginService {
    private final AppContext services;
    /**
     * Remembered from the last request until the answer arrives. If an answer comes before any
     * request, NONE and empty strings remain, and those are saved as they are.
     */
    private LoginType type = LoginType.NONE;
    private String user = "";
    private String pass = "";

    public LoginService(AppContext services) {
        this.services = services;
    }

    public void playNow() {
        type = LoginType.PLAYNOW;
        // Cleared so a guest login never saves the previous password login's credentials.
        user = "";
        pass = "";
        services.get(GameServer.class).playNow();
    }

    public void login(String user, String pass) {
        type = LoginType.PASSWORD;
        this.user = user;
        this.pass = pass;
        services.get(GameServer.class).login(user, pass);
    }

    /**
     * Takes the login answers out of the batch and returns the other messages.
     */
    public List<Message> handleMessages(List<Message> messages) {
        List<Message> others = new ArrayList<>();
        // Every LoginMessage in the batch is handled in order, and the other messages keep their
        // order in the returned list.
        for (Message message : messages) {
            if (message instanceof LoginMessage) {
                loggedIn((LoginMessage) message);
            } else {
                others.add(message);
            }
        }
        return others;
    }

    private void loggedIn(LoginMessage login) {
        ApiModule apiModule = services.get(ApiModule.class);
        AccountRepository repository = new AccountRepository();
        repository.setProfile(login.getProfile());
        // Each login gets a new repository with a freshly constructed PlayRecord, replacing the
        // previous one in the ApiModule.
        repository.setRecord(new PlayRecord());
        apiModule.put(Account.class, login.getAccount());
        apiModule.put(AccountRepository.class, repository);
        apiModule.put(GameConfig.class, login.getConfig());
        apiModule.put(GameInfo.class, login.getGameInfo());
        apiModule.put(GameList.class, login.getGames());

        Preferences prefs = Gdx.app.getPreferences("LoginPrefs");
        prefs.putInteger("type", type.getId());
        prefs.putString("user", user);
        prefs.putString("pass", pass);
        // flush writes the values out to storage; without it they may be lost.
        prefs.flush();

        services.get(LoadingOverlay.class).hide();
        services.get(Navigator.class).show(services.get(LobbyScreen.class));
    }
}
