/*
 * Kotlin function object that returns a RoleItem's selected flag, boxed as the Object result,
 * through one shared static instance.
 */
package manageredit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.RoleItem;

public final class RoleItemSelectedGetter extends Lambda implements Function1 {
    public static final RoleItemSelectedGetter INSTANCE = new RoleItemSelectedGetter();

    public RoleItemSelectedGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        RoleItem roleItem = (RoleItem) obj;
        // A null item throws here instead of failing on the field access.
        Intrinsics.checkNotNullParameter(roleItem, "it");
        return roleItem.selected;
    }
}
