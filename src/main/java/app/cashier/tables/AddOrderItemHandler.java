/*
 * Handles product click events on the table order screen. A single click builds an OrderItem for
 * the clicked product, stamped with the current time and the table id from the navigation
 * arguments. It then launches orderItemAddTask with that item in the ViewModel's coroutine scope.
 * Any other event is ignored, and the handler returns Unit.
 */
package app.cashier.tables;


import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.ui.home.HomeViewModel;
import com.cyvelin.cashier.ui.tables.TableOrderFragment;


import app.home.OrderItemAddTaskKt;

import events.ProductClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddOrderItemHandler extends Lambda implements Function1 {
    public final TableOrderFragment fragment;

    @Override
    public final Object invoke(Object object) {
        ProductClickEvent event = (ProductClickEvent) object;
        Intrinsics.checkNotNullParameter(event, "it");
        if (event instanceof ProductClickEvent.ProductSingleClick) {
            HomeViewModel model = this.fragment.getViewModel();
            // Name, price and id come from the clicked product, and the table id comes from the
            // lazily parsed TableOrderFragmentArgs; the other literals are the same on every
            // click.
            OrderItem item = new OrderItem(((ProductClickEvent.ProductSingleClick) event).product.getName(),
                    ((ProductClickEvent.ProductSingleClick) event).product.getPrice(),
                    ((ProductClickEvent.ProductSingleClick) event).product.getId(),
                    1,
                    null,
                    java.util.Calendar.getInstance().getTime(),
                    false,
                    ((TableOrderFragmentArgs) this.fragment.argsLazy.getValue()).tableId,
                    0);
            // Returns without waiting; the task lives in viewModelScope, so it is cancelled with
            // the ViewModel, not with the fragment view.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OrderItemAddTaskKt.orderItemAddTask(model, item, continuation));
        }

        return Unit.INSTANCE;
    }

    public AddOrderItemHandler(TableOrderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
