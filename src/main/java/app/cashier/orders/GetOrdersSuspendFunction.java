/*
 * Suspend lambda that maps one Order to an OrderUiModel.OrderItem2. create copies the argument
 * into a fresh instance, and invoke builds that instance and runs invokeSuspend at once with Unit,
 * so the mapping finishes without suspending.
 */
package app.cashier.orders;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.cyvelin.cashier.model.local.misc.OrderUiModel;
import com.cyvelin.cashier.model.local.models.Order;

@DebugMetadata(
   c = "com.cyvelin.cashier.ui.orders.OrdersViewModel$getOrders$1$1",
   f = "OrdersViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetOrdersSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create before invokeSuspend reads it; invokeSuspend casts it to Order.
   public Object order;

   public GetOrdersSuspendFunction(Continuation<? super GetOrdersSuspendFunction> completion) {
      super(2, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure, before any mapping happens.
      ResultKt.throwOnFailure(result);
      Order order = (Order)this.order;
      return new OrderUiModel.OrderItem2(order);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each call gets its own instance, so separate mappings never share the order field.
      GetOrdersSuspendFunction function = new GetOrdersSuspendFunction((Continuation) completion);
      function.order = value;
      return (Continuation<Unit>) (Continuation) function;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      return ((GetOrdersSuspendFunction) (Object) this.create((Order)o, (Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }
}
