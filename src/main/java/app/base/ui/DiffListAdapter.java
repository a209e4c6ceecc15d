/*
 * Adapts paged data to the same ItemViewHolder binding used by BaseListAdapter, with the diff run
 * on the default dispatcher and updates delivered on the main one. Binding requires a loaded item:
 * getItem returns null for a placeholder, and checkNotNull then throws.
 */
package app.base.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiffListAdapter<T, VH extends BaseListAdapter.ItemViewHolder> extends PagingDataAdapter<T, VH> {

    public DiffListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback, Dispatchers.getMain(), Dispatchers.getDefault());
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override
    public final void onBindViewHolder(VH holder, int i) {
        BaseListAdapter.ItemViewHolder itemViewHolder = (BaseListAdapter.ItemViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNull(item);
        itemViewHolder.bind(item);
    }
}
