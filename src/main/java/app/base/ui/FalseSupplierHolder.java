package app.base.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash come from FalseSupplierLambda.INSTANCE, so any object of both interfaces
 * returning that instance compares equal.
 */
public final class FalseSupplierHolder implements e1.b_2.a_2, FunctionAdapter {
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof e1.b_2.a_2) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(FalseSupplierLambda.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplierLambda.INSTANCE.hashCode();
    }

    @Override
    public final Function0 a() {
        return FalseSupplierLambda.INSTANCE;
    }
}
