/*
 * Form fragment for adding or editing a category, sharing EditViewModel with its parent fragment.
 * onCreate fills the colour adapter with the palette and takes the category to edit from the view
 * model; onViewCreated first clears the form, then, if a category is set, relabels the button,
 * fills in its name and selects its colour, and finally lays the colours out in a five-column grid
 * and wires the button.
 */
package app.edit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.cashier.callbacks.ClickDispatcher;
import kotlin.jvm.functions.Function3;
import app.view.ViewUtils;
import kotlin.jvm.internal.Reflection;
import com.cyvelin.cashier.databinding.FragmentEditCategoryBinding;
import app.ui.colors.ColorPalette;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.edit.EditViewModel;

public final class EditCategoryFragment extends HiltBindingFragment<FragmentEditCategoryBinding> {
    public ColorAdapter colorsAdapter;

    /**
     * Stays null until the view model supplies a category; a non-null value switches the form to
     * edit mode in onViewCreated.
     */
    public Category category;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Resolved on the first getValue call from the parent fragment's ViewModelStore, so any
     * fragment resolving EditViewModel from the same parent gets the same instance.
     */
    public final ViewModelLazy viewModel;

    public EditCategoryFragment() {
        ViewModelOwnerProvider ownerProducer = new ViewModelOwnerProvider(this);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditCategoryBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ColorAdapter adapter = (colorsAdapter = new ColorAdapter());
        adapter.submitList(ColorPalette.colors);
        Category category_ = ((EditViewModel) viewModel.getValue()).category;
        if (category_ != null) {
            category = category_;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Clearing first means a recreated view never keeps stale text or a stale colour selection
        // before the category's values are applied.
        resetForm();
        Category category_ = category;
        if (category_ != null) {
            ((FragmentEditCategoryBinding) binding).btnAdd.setText(getString(R.string.edit_category));
            ((FragmentEditCategoryBinding) binding).etName.setText(category_.getName());
            colorsAdapter.selectColor(category_.getImage());
        }
        RecyclerView recyclerView = ((FragmentEditCategoryBinding) binding).rvColors;
        ColorAdapter colorAdapter = colorsAdapter;
        ViewUtils.setupRecycler(recyclerView, colorAdapter, false, new GridLayoutManager(requireActivity(), 5));

        ((FragmentEditCategoryBinding) binding).btnAdd.setOnClickListener(new ClickDispatcher(8, this));
    }

    public final void resetForm() {
        ((FragmentEditCategoryBinding) binding).etName.setText("");
        colorsAdapter.clearSelection();
    }
}
