package manageredit;

import sa.l_2;

import kotlin.jvm.internal.Intrinsics;
import ta.k_2;

import views.RoleItem;

public final class RoleItemNameGetter extends k_2 implements l_2 {
    public static final RoleItemNameGetter INSTANCE = new RoleItemNameGetter();

    public RoleItemNameGetter() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        RoleItem roleItem = (RoleItem) obj;
        Intrinsics.checkNotNullParameter(roleItem, "it");
        final var role = roleItem.getRole();
        // Yields the role's enum name, or null when the item has no role set.
        return role == null ? null : role.name();
    }
}
