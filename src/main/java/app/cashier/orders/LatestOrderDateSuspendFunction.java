/*
 * Decides whether a date separator goes between two adjacent order items. It returns an
 * OrderUiModel.DateSeparator dated from the previous item, or null for no separator. invoke takes
 * the current item first and the previous item second, and runs the body at once without
 * suspending.
 */
package app.cashier.orders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import com.cyvelin.cashier.model.local.misc.OrderUiModel;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;

@DebugMetadata(
   c = "com.cyvelin.cashier.ui.orders.OrdersViewModel$getOrders$2$1",
   f = "OrdersViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LatestOrderDateSuspendFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public OrderUiModel.OrderItem2 current;
   public OrderUiModel.OrderItem2 previous;

   public LatestOrderDateSuspendFunction(Continuation<? super LatestOrderDateSuspendFunction> completion) {
      super(3, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      OrderUiModel.OrderItem2 current = this.current;
      OrderUiModel.OrderItem2 previous = this.previous;
      if (previous == null) {
         // With no previous item, nothing is inserted.
         return null;
      }
      if (current == null) {
         // When only the previous item exists, a separator with its creation time is always
         // returned.
         return new OrderUiModel.DateSeparator(previous.order.getCreationDate().getTime());
      }
      SimpleDateFormat dateFormat = DateFormatter.dateFormat;
      // A date header goes in when the day changes between the two orders
      return DateFormatter.truncateToDay(previous.order.getCreationDate())
            .before(DateFormatter.truncateToDay(current.order.getCreationDate()))
         ? new OrderUiModel.DateSeparator(previous.order.getCreationDate().getTime())
         : null;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      OrderUiModel.OrderItem2 first = (OrderUiModel.OrderItem2)o;
      OrderUiModel.OrderItem2 second = (OrderUiModel.OrderItem2)o1;
      Continuation completion = (Continuation)o2;
      LatestOrderDateSuspendFunction function = new LatestOrderDateSuspendFunction(completion);
      function.current = first;
      function.previous = second;
      return function.invokeSuspend(Unit.INSTANCE);
   }
}
