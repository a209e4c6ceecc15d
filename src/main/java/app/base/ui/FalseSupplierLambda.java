package app.base.ui;

import ta.k_2;

/**
 * Stateless callback that always returns Boolean.FALSE and is shared through INSTANCE.
 */
public final class FalseSupplierLambda extends k_2 implements sa.a_2 {
    public static final FalseSupplierLambda INSTANCE = new FalseSupplierLambda();

    public FalseSupplierLambda() {
        super(0);
    }

    @Override
    public final Object d() {
        return Boolean.FALSE;
    }
}
