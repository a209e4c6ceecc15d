/*
 * Shows categories as rows with a check mark and lets the user pick one at a time, reporting the
 * pick to onSelect. bind draws each row from the category's own isSelected flag. A tap runs
 * CategorySelectClickListener kind 0, which updates the flags and selectedPosition and then
 * reports the first selected category, or null.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.base.ui.BaseListAdapter;
import app.ui.binding.CheckableItemBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableCategoryAdapter extends BaseListAdapter<Category, SelectableCategoryAdapter.SelectableCategoryViewHolder> {
    public final Function1<Category, Unit> onSelect;
    /**
     * Position of the last tapped row, or -1 before any tap. It can point at a row that has since
     * been deselected.
     */
    public int selectedPosition;

    public final class SelectableCategoryViewHolder extends BaseListAdapter.ItemViewHolder {
        public final CheckableItemBinding binding;

        public SelectableCategoryViewHolder(View view) {
            super(view);
            CheckableItemBinding bind = CheckableItemBinding.bind(view);
            this.binding = bind;
        }

        @Override
        public final void bind(Object obj) {
            Category category = (Category) obj;
            Intrinsics.checkNotNullParameter(category, "data");
            CheckableItemBinding checkableItemBinding = this.binding;
            SelectableCategoryAdapter selectableCategoryAdapter = SelectableCategoryAdapter.this;
            View ivCheck = checkableItemBinding.checkIcon;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "ivCheck");
            // The check icon follows the item's flag, so a changed selection appears on a row only
            // after notifyItemChanged rebinds it.
            ivCheck.setVisibility(category.isSelected() ? View.VISIBLE : View.GONE);
            checkableItemBinding.nameText.setText(category.getName());
            String image = category.getImage();
            if (image != null) {
                checkableItemBinding.rootView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(image)));
            } else {
                // Categories without an image use this fixed tint, so a reused row does not keep
                // another category's color.
                checkableItemBinding.rootView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#95E2D5")));
            }
            checkableItemBinding.rootView.setOnClickListener(new CategorySelectClickListener(selectableCategoryAdapter, 0, this));
        }
    }

    public SelectableCategoryAdapter(Function1<? super Category, Unit> callback) {
        this.onSelect = (Function1<Category, Unit>) callback;
        this.selectedPosition = -1;
    }

    /**
     * Only the items' flags are cleared here. selectedPosition keeps its value and no row is
     * notified, so the screen changes only once rows are rebound.
     */
    public final void clearSelection() {
        Iterable<Category> items = this.items;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Category category : items) {
            category.setSelected(false);
            arrayList.add(Unit.INSTANCE);
        }
    }

    @Override
    public final SelectableCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new SelectableCategoryViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_category));
    }
}
