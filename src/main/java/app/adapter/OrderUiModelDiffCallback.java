package app.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUiModelDiffCallback extends androidx.recyclerview.widget.o_2.e_2 {
    public static final OrderUiModelDiffCallback INSTANCE = new OrderUiModelDiffCallback();

    // whole-item equality
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // whole-item equality as well
    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Both checks use whole-item equality, so an order whose contents change counts as a
        // different item, not the same item updated.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
