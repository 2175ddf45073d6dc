/*
 * Immutable answer to a login, consumed by LoginService.handleMessages. The account, config, game
 * info and game list go straight into the ApiModule under their own classes, while the profile
 * goes into a fresh AccountRepository. The constructor stores references as given, and nothing
 * here checks for null.
 */
package app.game.core.net.server.response;

import app.game.base.api.account.Profile;
import app.game.model.account.Account;
import app.game.model.config.GameConfig;
import app.game.model.data.game.GameInfo;
import app.game.model.data.game.GameList;
import app.game.model.message.Message;

/**
 * The answer to a login: the account and what the lobby shows.
 */
public class LoginMessage extends Message {
    private final Account account;
    private final Profile profile;
    private final GameConfig config;
    private final GameInfo gameInfo;
    private final GameList games;

    public LoginMessage(Account account, Profile profile, GameConfig config, GameInfo gameInfo, GameList games) {
        this.account = account;
        this.profile = profile;
        this.config = config;
        this.gameInfo = gameInfo;
        this.games = games;
    }

    public Account getAccount() {
        return account;
    }

    public Profile getProfile() {
        return profile;
    }

    public GameConfig getConfig() {
        return config;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public GameList getGames() {
        return games;
    }
}
