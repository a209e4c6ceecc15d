/*
 * Gives DiffUtil the rules for order list entries. Identity and content both use plain equality,
 * so an entry whose fields change is treated as a removal plus an insertion, not an update in
 * place.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUiModelDiffCallback extends DiffUtil.ItemCallback {
    public static final OrderUiModelDiffCallback INSTANCE = new OrderUiModelDiffCallback();

    // whole-item equality
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // whole-item equality as well
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
