/*
 * Long-click listener shared by product tiles and a driver list. Kinds 0 and 1 send a
 * ProductLongClick for the stored product to a Function1 callback. Any other kind sends a
 * DriverLongClick for the stored driver entry through the adapter's onItemClick. Every branch
 * returns true, which marks the long click as consumed.
 */
package ui.product;

import android.view.View;

import com.cyvelin.cashier.model.local.models.Product;

import app.adapter.DriverAdapter;

import app.tuples.DriverWithOrders;

import events.DriverClickEvent;

import events.ProductClickEvent;

import kotlin.jvm.functions.Function1;

public final class ProductLongClickHandler implements View.OnLongClickListener {
    public final int kind;
    /**
     * listener and item are untyped and kind decides how they are cast, so a kind that does not
     * match the stored objects throws ClassCastException.
     */
    public final Object listener;
    public final Object item;

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                {
                    Function1 click = (Function1) this.listener;
                    Product product = (Product) this.item;
                    click.invoke(new ProductClickEvent.ProductLongClick(product));
                    return true;
                }
            case 1:
                {
                    Function1 click = (Function1) this.listener;
                    Product product = (Product) this.item;
                    click.invoke(new ProductClickEvent.ProductLongClick(product));
                    return true;
                }
            default:
                {
                    // In this branch item must be a DriverWithOrders, and the event carries only
                    // its driver field.
                    DriverAdapter adapter = (DriverAdapter) this.listener;
                    DriverWithOrders data = (DriverWithOrders) this.item;
                    adapter.onItemClick.invoke(new DriverClickEvent.DriverLongClick(data.driver));
                    return true;
                }
        }
    }

    public ProductLongClickHandler(Object listener, int kind, Object item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }
}
