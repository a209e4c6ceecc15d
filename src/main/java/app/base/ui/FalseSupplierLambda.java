/*
 * Supplies a shared no-argument function that returns Boolean.FALSE on every call; INSTANCE is the
 * copy used by FalseSupplierHolder.
 */
package app.base.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FalseSupplierLambda extends Lambda implements Function0 {
    public static final FalseSupplierLambda INSTANCE = new FalseSupplierLambda();

    public FalseSupplierLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
