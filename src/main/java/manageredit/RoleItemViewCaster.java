package manageredit;

import android.view.View;

import sa.l_2;

import kotlin.jvm.internal.Intrinsics;
import ta.k_2;

import views.RoleItem;

/**
 * One-argument function that casts a view to RoleItem. A view of any other type makes the cast
 * throw.
 */
public final class RoleItemViewCaster extends k_2 implements l_2 {
    public static final RoleItemViewCaster INSTANCE = new RoleItemViewCaster();

    public RoleItemViewCaster() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return (RoleItem) view;
    }
}
