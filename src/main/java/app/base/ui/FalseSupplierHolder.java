/*
 * Wraps FalseSupplierLambda as an AppBarConfiguration navigate-up listener. Equality and hash
 * follow the wrapped function, so two holders compare equal. Any listener that is also a
 * FunctionAdapter delegating to the same lambda instance compares equal as well.
 */
package app.base.ui;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FalseSupplierHolder implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof AppBarConfiguration.OnNavigateUpListener) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(FalseSupplierLambda.INSTANCE, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return FalseSupplierLambda.INSTANCE.hashCode();
    }

    /** The navigate-up fallback: never handles the up action. */
    @Override
    public final boolean onNavigateUp() {
        return ((Boolean) FalseSupplierLambda.INSTANCE.invoke()).booleanValue();
    }

    @Override
    public final Function getFunctionDelegate() {
        return FalseSupplierLambda.INSTANCE;
    }
}
