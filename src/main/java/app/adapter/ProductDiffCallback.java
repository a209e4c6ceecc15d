/*
 * Tells DiffUtil how two lists of products compare: rows match by id, and a matched row is
 * unchanged only when the two objects are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.cyvelin.cashier.model.local.models.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback {
    public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

    // whole-item equality
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // same id
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both casts assume the lists hold only Product. A product whose fields changed while its
        // id stayed the same counts as one row updated in place, not a removal plus an insertion.
        Product product = (Product) oldItem;
        Product product2 = (Product) newItem;
        return product.getId() == product2.getId();
    }
}
