/*
 * One-argument function bound to a ProductAdapter. It forwards each ProductClickEvent it receives
 * to that adapter's onProductClick callback and returns Unit.
 */
package app.adapter;

import events.ProductClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductSelectForwarder extends Lambda implements Function1 {
    public final ProductAdapter $adapter;

    public ProductSelectForwarder(ProductAdapter productAdapter) {
        super(1);
        this.$adapter = productAdapter;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a ProductClickEvent, or the cast throws ClassCastException.
        ProductClickEvent productClickEvent = (ProductClickEvent) o;
        this.$adapter.onProductClick.invoke(productClickEvent);
        return Unit.INSTANCE;
    }
}
