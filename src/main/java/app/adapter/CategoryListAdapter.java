/*
 * Shows categories as list rows and reports a tapped category to the callback given at
 * construction. onCreateViewHolder inflates the category layout into a holder, bind fills in the
 * row's name and tint, and each row's click goes through CategoryListClickListener with kind 0,
 * which calls onSelect with that row's category.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListAdapter extends BaseListAdapter<Category, CategoryListAdapter.CategoryListViewHolder> {
    public final Function1<Category, Unit> onSelect;

    public final class CategoryListViewHolder extends BaseListAdapter.ItemViewHolder {
        public final CheckableItemBinding binding;

        public CategoryListViewHolder(View view) {
            super(view);
            CheckableItemBinding bind = CheckableItemBinding.bind(view);
            this.binding = bind;
        }

        @Override
        public final void bind(Object obj) {
            Category category = (Category) obj;
            Intrinsics.checkNotNullParameter(category, "data");
            CheckableItemBinding checkableItemBinding = this.binding;
            CategoryListAdapter categoryListAdapter = CategoryListAdapter.this;
            checkableItemBinding.nameText.setText(category.getName());
            String image = category.getImage();
            // The image string is read as a color, and Color.parseColor throws
            // IllegalArgumentException if it is not a valid color string. When it is null, the
            // row's tint is left as it was.
            if (image != null) {
                checkableItemBinding.rootView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(image)));
            }
            // Kind 0 sends the click to this adapter's onSelect with the category captured here.
            checkableItemBinding.rootView.setOnClickListener(new CategoryListClickListener(categoryListAdapter, category, 0));
        }
    }

    public CategoryListAdapter(Function1<Category, Unit> callback) {
        this.onSelect = callback;
    }

    @Override
    public final CategoryListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new CategoryListViewHolder(ViewUtils.inflate(viewGroup, R.layout.item_category));
    }
}
