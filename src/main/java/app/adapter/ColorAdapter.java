/*
 * Shows color options as swatches. Each row is tinted with its option's color string and shows a
 * check mark when that option is flagged as selected. The selection is kept in two places: the
 * isSelected flag on each ColorOption in items, and the selectedPosition index, where -1 means
 * none. clearSelection resets both and redraws every row, selectColor flags the first option whose
 * color matches, and getSelectedColor reads back the first flagged option. Row clicks go to a
 * MenuClickListener built with the adapter, type 0 and the holder.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.model.ColorOption;
import app.ui.binding.GenericItemBinding;
import app.view.ViewUtils;

import com.cyvelin.cashier.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ColorAdapter extends BaseListAdapter<ColorOption, ColorAdapter.ColorViewHolder> {
    /**
     * Index in items of the option last flagged by selectColor, or -1. clearSelection sets it back
     * to -1, and selectColor leaves it unchanged when nothing matches.
     */
    public int selectedPosition = -1;

    public final class ColorViewHolder extends BaseListAdapter.ItemViewHolder {
        public final GenericItemBinding binding;

        public ColorViewHolder(View view) {
            super(view);
            // The layout must contain R.id.iv_check. If it does not, construction fails with a
            // NullPointerException that carries the missing id's resource name.
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_check);
            if (ivCheck == null) {
                String resourceName = view.getResources().getResourceName(R.id.iv_check);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            this.binding = new GenericItemBinding((ConstraintLayout) view, ivCheck, 0);
        }

        @Override
        public final void bind(Object o) {
            // The cast assumes items hold only ColorOption. Color.parseColor throws
            // IllegalArgumentException on a color string it cannot parse, so each option's color
            // must be in a form it accepts, such as "#RRGGBB".
            ColorOption colorOption = (ColorOption) o;
            GenericItemBinding genericItemBinding = this.binding;
            ColorAdapter colorAdapter = ColorAdapter.this;
            ImageView imageView = (ImageView) genericItemBinding.checkedIndicator;
            // The check mark is visible only on the selected option and gone on the rest.
            imageView.setVisibility(colorOption.isSelected ? View.VISIBLE : View.GONE);
            ((ConstraintLayout) genericItemBinding.getRoot()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorOption.color)));
            ((ConstraintLayout) genericItemBinding.getRoot()).setOnClickListener(new MenuClickListener(colorAdapter, 0, this));
        }
    }

    /**
     * Every flag is reset, not just the one at selectedPosition, and notifyDataSetChanged redraws
     * all rows because any number of them may have been showing a check mark.
     */
    public final void clearSelection() {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((ColorOption) it.next()).isSelected = false;
        }
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Walks items in order and returns the color of the first option with isSelected set. It reads
     * the flags, not selectedPosition, and returns null for an empty list or when no flag is set.
     */
    public final String getSelectedColor() {
        ColorOption option;
        Iterator<ColorOption> it = this.items.iterator();
        while (true) {
            if (it.hasNext()) {
                option = it.next();
                if (option.isSelected) {
                    break;
                }
            } else {
                option = null;
                break;
            }
        }
        ColorOption selected = option;
        if (selected != null) {
            return selected.color;
        }
        return null;
    }

    /**
     * Counts up to the first option whose color equals str; the comparison also accepts null. For
     * colors A, B, C and str B, index ends at 1, so that option is flagged and only row 1 is
     * redrawn. Flags on other options are left as they were; clearSelection is what resets them.
     */
    public final void selectColor(String str) {
        int index = 0;
        Iterator<ColorOption> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().color, str)) {
                break;
            }
            index++;
        }
        try {
            this.items.get(index).isSelected = true;
            this.selectedPosition = index;
            notifyItemChanged(index);
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // no color matched, index stayed -1
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row uses the item_color layout, so the view type argument is not read.
        return new ColorViewHolder(ViewUtils.inflate(parent, R.layout.item_color));
    }
}
