/*
 * Kotlin function object that casts a non-null View to RoleItem, shared through one static
 * instance.
 */
package manageredit;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.RoleItem;

public final class RoleItemViewCaster extends Lambda implements Function1 {
    public static final RoleItemViewCaster INSTANCE = new RoleItemViewCaster();

    public RoleItemViewCaster() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // Any view that is not a RoleItem throws ClassCastException.
        return (RoleItem) view;
    }
}
