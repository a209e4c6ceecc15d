/*
 * Click listener that holds a product and a callback, and on click passes a ProductSingleClick
 * event for that product to the callback.
 */
package ui.product;

import android.view.View;

import com.cyvelin.cashier.model.local.models.Product;

import app.adapter.ProductSelectForwarder;

import events.ProductClickEvent;

import kotlin.jvm.functions.Function1;

public final class ProductClickHandler implements View.OnClickListener {
    public final int kind;
    public final Function1 click;
    public final Product product;

    @Override
    public final void onClick(View view) {
        // Every kind of card sends the same single-click event
        switch (kind) {
            case 0:
                click.invoke(new ProductClickEvent.ProductSingleClick(product));
                return;
            default:
                click.invoke(new ProductClickEvent.ProductSingleClick(product));
                return;
        }
    }

    /**
     * The forwarder is stored as a Function1 and must accept the event object; kind is kept but
     * does not change the event sent.
     */
    public ProductClickHandler(ProductSelectForwarder click, Product product, int kind) {
        this.kind = kind;
        this.click = click;
        this.product = product;
    }
}
