package app.base.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash come from FalseSupplierLambda.INSTANCE, so any object of both interfaces
 * returning that instance compares equal.
 */
public final class FalseSupplierHolder implements e1.b_2.a_2, ta.f {
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof e1.b_2.a_2) && (obj instanceof ta.f)) {
            return Intrinsics.areEqual(FalseSupplierLambda.INSTANCE, ((ta.f) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplierLambda.INSTANCE.hashCode();
    }

    @Override
    public final sa.a_2 a() {
        return FalseSupplierLambda.INSTANCE;
    }
}
