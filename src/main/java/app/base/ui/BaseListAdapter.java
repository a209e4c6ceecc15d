/*
 * Keeps a list-backed RecyclerView adapter whose items are replaced by submitList, with DiffUtil
 * working out which rows changed so the adapter emits insert, remove, move and change
 * notifications. The diff is computed before items is replaced, because ListDiffCallback reads the
 * old entries from that same list. Binding hands each item to its ItemViewHolder.
 */
package app.base.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ItemViewHolder> extends RecyclerView.Adapter {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so it does not follow an item when rows move.
        return (long) i;
    }

    public final void submitList(List<? extends T> list) {
        // A null list is ignored and leaves the current items in place.
        if (list != null) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(list));
            this.items.clear();
            this.items.addAll(list);
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
        }
    }

    public final class ListDiffCallback extends DiffUtil.Callback {
        public final List<T> newItems;

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final int getOldListSize() {
            return BaseListAdapter.this.items.size();
        }

        public ListDiffCallback(List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "newItems");
            this.newItems = (List<T>) list;
        }

        @Override
        public final boolean areContentsTheSame(int i, int i2) {
            // Compares references, so an equal but distinct object counts as changed. Because
            // areItemsTheSame also compares by identity, a fresh copy of a row is reported as a
            // remove plus an insert.
            return BaseListAdapter.this.items.get(i) == this.newItems.get(i2);
        }

        @Override
        public final boolean areItemsTheSame(int i, int i2) {
            return BaseListAdapter.this.items.get(i) == this.newItems.get(i2);
        }
    }

    public abstract static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        public abstract void bind(T item);

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ItemViewHolder) holder).bind(this.items.get(i));
    }
}
