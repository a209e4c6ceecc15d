package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;

// Suspension state of OrderApi.DefaultImpls.updateOrderTotalPrice.
@oa.e_2(c = "com.cyvelin.cashier.model.local.dao.OrderDao$DefaultImpls", f = "OrderDao.kt", l = {92}, m = "updateOrderTotalPrice")
public final class UpdateOrderTotalContinuation extends oa.c_2 {
    public OrderApi dao;
    public OrderItem orderItem;
    public Object result;
    public int resultFlags;

    public UpdateOrderTotalContinuation(ma.d_2<? super UpdateOrderTotalContinuation> continuation) {
        super((ma.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume rather than a first call.
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-entry passes null for both arguments, so dao and orderItem must come from these
        // fields.
        return OrderApi.DefaultImpls.updateOrderTotalPrice(null, null, this);
    }
}
