/*
 * Switches EditProductFragment between colour mode and image mode when the radio selection
 * changes, showing either the colour grid or the image preview and hiding the other.
 */
package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewUtils;
import com.cyvelin.cashier.databinding.FragmentEditProductBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RepresentationListener implements RadioGroup.OnCheckedChangeListener {
    public final EditProductFragment fragment;

    public RepresentationListener(EditProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        EditProductFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (checkedId) {
            // Colour mode also clears the view model's imageUri, so an earlier picked photo is
            // dropped there, though the hidden preview still holds it.
            case R.id.rb_color:
                RecyclerView recyclerView = ((FragmentEditProductBinding) fragment.binding).rvColors;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvColors");
                ViewUtils.show(recyclerView);
                ShapeableImageView imageView = ((FragmentEditProductBinding) fragment.binding).ivProduct;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivProduct");
                ViewUtils.hide(imageView);
                fragment.getViewModel().imageUri = null;
                return;
            // Image mode leaves imageUri and the colour selection as they are.
            case R.id.rb_image:
                RecyclerView recyclerView2 = ((FragmentEditProductBinding) fragment.binding).rvColors;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rvColors");
                ViewUtils.hide(recyclerView2);
                ShapeableImageView imageView2 = ((FragmentEditProductBinding) fragment.binding).ivProduct;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivProduct");
                ViewUtils.show(imageView2);
                return;
            // Any other id, including -1 when the group is cleared, changes nothing.
            default:
                return;
        }
    }
}
