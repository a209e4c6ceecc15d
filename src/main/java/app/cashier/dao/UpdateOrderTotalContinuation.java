/*
 * Keeps the dao and order item of one OrderApi.DefaultImpls.updateOrderTotalPrice call across its
 * suspension. invokeSuspend records the value it is resumed with in result and sets the sign bit
 * of resultFlags while keeping its other bits. It then re-enters updateOrderTotalPrice with nulls
 * and this object as the continuation.
 */
package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of a compiled OrderApi.DefaultImpls.updateOrderTotalPrice. OrderApi.kt's
// updateOrderTotalPrice now compiles to its own state machine, so nothing creates this class.
@DebugMetadata(c = "com.cyvelin.cashier.model.local.dao.OrderDao$DefaultImpls", f = "OrderDao.kt", l = {92}, m = "updateOrderTotalPrice")
public final class UpdateOrderTotalContinuation extends ContinuationImpl {
    public OrderApi dao;
    public OrderItem orderItem;
    public Object result;
    public int resultFlags;

    public UpdateOrderTotalContinuation(Continuation<? super UpdateOrderTotalContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return OrderApi.DefaultImpls.updateOrderTotalPrice(null, null, this);
    }
}
