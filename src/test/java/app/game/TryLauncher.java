/*
 * Runs the game in a 1280x720 desktop window against a LocalGameServer and lets a person type
 * notices into the console to watch how the screens react. A daemon thread reads standard input,
 * notice turns each line into a server message, and the message is handed to the render thread to
 * be pushed.
 */
package app.game;

import app.game.core.net.connection.ConnectionLostMessage;
import app.game.core.net.connection.DisconnectMessage;
import app.game.core.net.connection.ReconnectMessage;
import app.game.core.net.lobby.InvitationMessage;
import app.game.core.net.lobby.MailSentMessage;
import app.game.core.net.lobby.NewMailsMessage;
import app.game.core.net.lobby.PasswordChangedMessage;
import app.game.core.net.lobby.SystemNoticeMessage;
import app.game.core.net.lobby.TableInfo;
import app.game.core.net.mail.OpenMailboxMessage;
import app.game.core.net.server.response.AlertMessage;
import app.game.core.net.server.response.BalanceUpdateMessage;
import app.game.core.net.server.response.CardRewardMessage;
import app.game.core.net.server.response.DeepLinkMessage;
import app.game.core.net.server.response.ErrorMessage;
import app.game.core.net.server.response.GameStateMessage;
import app.game.core.net.server.response.PopupMessage;
import app.game.model.GameType;
import app.game.model.account.BalanceChange;
import app.game.model.data.user.Card;
import app.game.model.data.user.MailItem;
import app.game.model.message.Message;
import app.stub.LocalGameServer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program in a window and reads notices to push from standard input, one a line: a
 * word for its kind, then its text or number (error, error2, alert, popup, notice, invite, card,
 * balance, state, disconnect, lost, reconnect, deeplink, password, mailsent, openmail, newmail).
 */
public class TryLauncher {

    public static void main(String[] args) {
        LocalGameServer server = new LocalGameServer();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    Message message = notice(line.trim());
                    if (message != null) {
                        // postRunnable runs the push on the application's render thread before a
                        // coming frame, which keeps the server and the screens off the reader
                        // thread.
                        Gdx.app.postRunnable(() -> server.push(message));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // As a daemon, the reader does not keep the JVM alive once the window closes while it is
        // blocked on readLine.
        reader.setDaemon(true);
        reader.start();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(1280, 720);
        // This constructor runs the main loop and returns only after the window closes, which is
        // why the reader is started first.
        new Lwjgl3Application(new GameApp(server), config);
    }

    private static Message notice(String line) {
        // The first word picks the kind and the rest, trimmed, is the text: "balance 5000" gives
        // kind "balance" and text "5000", and a one-word line has no text.
        String kind = line.split(" ")[0];
        String text = line.substring(kind.length()).trim();
        switch (kind) {
            case "error": return new ErrorMessage(text, null);
            case "error2": return new ErrorMessage(text, 2);
            case "alert": return new AlertMessage(text);
            case "popup": return new PopupMessage(text);
            case "notice": return new SystemNoticeMessage(text);
            case "invite": return new InvitationMessage(text, new TableInfo(GameType.PHOM.getId(), 42, 5000));
            case "card": return new CardRewardMessage(new Card(text, 50000, 2));
            // The typed number becomes the amount of a single balance change; the other values are
            // fixed.
            case "balance": return new BalanceUpdateMessage(List.of(new BalanceChange(1001, Long.parseLong(text), null, 0L)));
            case "state": return new GameStateMessage(Integer.parseInt(text));
            case "disconnect": return new DisconnectMessage();
            case "lost": return new ConnectionLostMessage();
            case "reconnect": return new ReconnectMessage(true);
            case "deeplink": return new DeepLinkMessage();
            case "password": return new PasswordChangedMessage();
            case "mailsent": return new MailSentMessage();
            case "openmail": return new OpenMailboxMessage();
            case "newmail": return new NewMailsMessage(new ArrayList<>(List.of(
                    new MailItem(System.nanoTime(), "An", 1, text, "Thư mới", false, System.currentTimeMillis(), null))));
            // Unknown words, including an empty line, give null, and nothing is pushed.
            default: return null;
        }
    }
}
