/*
 * On a click, shows the loading overlay, then starts a login with the current text of both fields,
 * read straight from the owning LoginScreen. The screen must have been built, or the fields are
 * null. Services come from the Injector singleton, not the screen's context.
 */
package app.game.ui.screens.login;

import app.game.Injector;
import app.game.core.service.login.LoginService;
import app.game.core.ui.overlay.LoadingOverlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LoginClickListener extends ClickListener {
    final LoginScreen owner;

    LoginClickListener(LoginScreen loginScreen) {
        this.owner = loginScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Injector.getInstance().get(LoadingOverlay.class).show(5);
        Injector.getInstance().get(LoginService.class).login(owner.userField.getText(), owner.passField.getText());
    }
}
