/*
 * Starts the game in a 1280 by 720 desktop window, handing GameApp a LocalGameServer as its
 * server.
 */
package app.game.desktop;

import app.game.GameApp;
import app.stub.LocalGameServer;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Game bài");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new GameApp(new LocalGameServer()), config);
    }
}
