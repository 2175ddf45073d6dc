/*
 * Shows a formatted amount above an actor. The label drifts up 40 units while it fades over 1.5 s,
 * then removes itself.
 */
package app.game.ui.widget;

import app.game.Injector;
import app.game.client.AmountFormatter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Announces a seat's value: the amount rises from the seat's player and fades out.
 */
public class CardsHelper {
    private final Label.LabelStyle style;

    public CardsHelper(Label.LabelStyle style) {
        this.style = style;
    }

    public void announce(Actor player, int value) {
        Label label = new Label(Injector.getInstance().get(AmountFormatter.class).format(value), style);
        // Centres the label over the player in the parent's coordinates. A player at x 100 and 80
        // wide, with a label 40 wide, gives x 120.
        label.setPosition(player.getX() + (player.getWidth() - label.getPrefWidth()) / 2, player.getY() + player.getHeight());
        label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 40, 1.5f), Actions.fadeOut(1.5f)), Actions.removeActor()));
        // The label is added to the player's parent, so the player must already be attached to a
        // group.
        player.getParent().addActor(label);
    }
}
