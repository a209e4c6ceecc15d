package app.base.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that keeps its own copy of the items; the stable ids are the positions.
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.ItemViewHolder<T>> extends RecyclerView.e_2 {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final long b(int i) {
        // The id equals the position, so an item's id changes whenever it moves.
        return (long) i;
    }

    public final void submitList(List<? extends T> list) {
        // A null list is ignored and the current items are kept.
        if (list != null) {
            // The diff must be computed before items is replaced, because the callback reads the
            // old list from items.
            o_2.d_2 diffResult = o_2.a(new ListDiffCallback(list));
            this.items.clear();
            this.items.addAll(list);
            diffResult.b(new androidx.recyclerview.widget.b_2(this));
        }
    }

    public final class ListDiffCallback extends o_2.b_2 {
        public final List<T> newItems;

        @Override
        public final int d() {
            return this.newItems.size();
        }

        @Override
        public final int e() {
            return BaseListAdapter.this.items.size();
        }

        public ListDiffCallback(List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "newItems");
            this.newItems = (List<T>) list;
        }

        @Override
        public final boolean a(int i, int i2) {
            // Identity and content both compare by reference, so an equal but new object is
            // reported as changed.
            return BaseListAdapter.this.items.get(i) == this.newItems.get(i2);
        }

        @Override
        public final boolean b(int i, int i2) {
            return BaseListAdapter.this.items.get(i) == this.newItems.get(i2);
        }
    }

    public abstract static class ItemViewHolder<T> extends RecyclerView.b0_2 {
        public abstract void bind(T item);

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    @Override
    public final void e(RecyclerView.b0_2 holder, int i) {
        ((ItemViewHolder) holder).bind(this.items.get(i));
    }
}
