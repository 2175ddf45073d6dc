/*
 * Buys the product through the panel's modelService, using the title and price read from the
 * product card at the moment of the touch.
 */
package app.ui.history;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Exchanges gold for the product.
 */
class BindProductListener extends ClickListener {
    final TopUpPanel owner;
    final ProductCard product;

    BindProductListener(TopUpPanel topUpPanel, ProductCard product) {
        this.owner = topUpPanel;
        this.product = product;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.modelService.buyProduct(product.getTitle(), product.getPrice());
    }
}
