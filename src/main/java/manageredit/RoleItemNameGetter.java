/*
 * Kotlin function object that maps a RoleItem to its role's enum name, or to null when no role is
 * set, shared through one static instance.
 */
package manageredit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.RoleItem;

public final class RoleItemNameGetter extends Lambda implements Function1 {
    public static final RoleItemNameGetter INSTANCE = new RoleItemNameGetter();

    public RoleItemNameGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RoleItem roleItem = (RoleItem) obj;
        // A null argument throws before the role is read.
        Intrinsics.checkNotNullParameter(roleItem, "it");
        final var role = roleItem.getRole();
        return role == null ? null : role.name();
    }
}
