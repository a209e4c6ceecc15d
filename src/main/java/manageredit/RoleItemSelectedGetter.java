package manageredit;

import sa.l_2;

import kotlin.jvm.internal.Intrinsics;
import ta.k_2;

import views.RoleItem;

/**
 * One-argument function returning a role item's selected flag as a boxed Boolean.
 */
public final class RoleItemSelectedGetter extends k_2 implements l_2 {
    public static final RoleItemSelectedGetter INSTANCE = new RoleItemSelectedGetter();

    public RoleItemSelectedGetter() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        RoleItem roleItem = (RoleItem) obj;
        Intrinsics.checkNotNullParameter(roleItem, "it");
        return roleItem.selected;
    }
}
