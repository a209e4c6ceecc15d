/*
 * Acts as a two-argument callback that ignores its String and Bundle values, which must still be
 * non-null. It hands a DriverEditLambda for the same DriversFragment to UiUtils.runDelayed with a
 * delay of 300.
 */
package app.drivers;

import android.os.Bundle;

import app.view.helpers.UiUtils;

import com.cyvelin.cashier.ui.drivers.list.DriversFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayedNavigationLambda extends Lambda implements Function2 {
    public final DriversFragment $fragment;

    public DelayedNavigationLambda(DriversFragment driversFragment) {
        super(2);
        this.$fragment = driversFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((String) obj, "$noName_0");
        Intrinsics.checkNotNullParameter((Bundle) obj2, "$noName_1");
        UiUtils.runDelayed(300L, new DriverEditLambda(this.$fragment));
        return Unit.INSTANCE;
    }
}
