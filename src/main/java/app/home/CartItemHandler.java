package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.cashier.ui.home.HomeViewModel;

import events.ProductClickEvent;

public final class CartItemHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final HomeFragment fragment;

   public CartItemHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((ProductClickEvent) value);
      return Unit.INSTANCE;
   }

   public final void invoke(ProductClickEvent event) {
      Intrinsics.checkNotNullParameter(event, "it");
      // Long clicks are ignored; a single click adds the product to the order.
      if (!(event instanceof ProductClickEvent.ProductLongClick) && event instanceof ProductClickEvent.ProductSingleClick) {
         HomeFragment fragment = this.fragment;
         HomeViewModel viewModel = fragment.getViewModel();
         ProductClickEvent.ProductSingleClick singleClick = (ProductClickEvent.ProductSingleClick) event;
         // Name, price and id come from the clicked product. The others are the constructor's
         // defaults: count 1, no order, created now, not printed, table 0, id 0.
         OrderItem item = new OrderItem(
            singleClick.product.getName(),
            singleClick.product.getPrice(),
            singleClick.product.getId(),
            1,
            null,
            java.util.Calendar.getInstance().getTime(),
            false,
            0,
            0
         );
         // Launched from the view model, not the fragment.
         kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OrderItemAddTaskKt.orderItemAddTask(viewModel, item, continuation));
      }

   }
}
