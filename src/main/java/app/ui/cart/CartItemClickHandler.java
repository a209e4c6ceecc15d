/*
 * Takes an order item from the cart and starts a coroutine on the cart view model that deletes it,
 * returning Unit at once.
 */
package app.ui.cart;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.cart.CartViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The cart adapter's delete callback: called with the OrderItem to remove, before the row leaves
 * the list.
 */
public final class CartItemClickHandler extends Lambda<Unit> implements Function1<OrderItem, Unit> {
    /**
     * The fragment whose view model receives the delete.
     */
    public final CartFragment this$0;

    public CartItemClickHandler(CartFragment $outer) {
        super(1);
        this.this$0 = $outer;
    }

    @Override
    public final Unit invoke(final OrderItem it) {
        CartFragment fragment = this.this$0;
        CartViewModel model = fragment.getCartViewModel();
        // The coroutine runs in viewModelScope with an empty extra context and default start, so
        // it is cancelled if the view model is cleared; invoke does not wait for the deletion to
        // finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DeleteCartItemCoroutineKt.deleteCartItemCoroutine(model, it, continuation));
        return Unit.INSTANCE;
    }
}
