/*
 * Carries the state of one OrderApi.DefaultImpls.checkout call across its suspension points: the
 * public fields hold the dao, items, table id, order type, user, driver and working values between
 * resumptions. When resumed, invokeSuspend stores the incoming value in result and re-enters
 * checkout with this object as its continuation.
 */
package app.cashier.dao;

import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

import java.util.List;

// Suspension state of a compiled OrderApi.DefaultImpls.checkout. OrderApi.kt's checkout now
// compiles to its own state machine, so nothing creates this class.
@DebugMetadata(c = "com.cyvelin.cashier.model.local.dao.OrderDao$DefaultImpls", f = "OrderDao.kt", l = {118, 121, 131}, m = "checkout")
public final class CheckoutContinuation extends ContinuationImpl {
    public int tableId;
    public long insertedId;
    public Object result;
    public int resultFlags;
    public OrderApi dao;
    public List items;
    public OrderType orderType;
    public User user;
    public Driver driver;
    public Object current;
    public Ref.IntRef ref;

    public CheckoutContinuation(Continuation<? super CheckoutContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // An OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of resultFlags
        // stay as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return OrderApi.DefaultImpls.checkout(null, null, 0, null, null, null, this);
    }
}
