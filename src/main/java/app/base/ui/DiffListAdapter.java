package app.base.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import f1.a2_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffListAdapter<T, VH extends BaseListAdapter.ItemViewHolder<T>> extends a2_2 {

    public DiffListAdapter(o_2.e_2 diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override
    public final void e(RecyclerView.b0_2 holder, int i) {
        BaseListAdapter.ItemViewHolder itemViewHolder = (BaseListAdapter.ItemViewHolder) holder;
        // The item must be non-null at every bound position; a null item is rejected before bind.
        Object item = i(i);
        Intrinsics.checkNotNull(item);
        itemViewHolder.bind(item);
    }
}
