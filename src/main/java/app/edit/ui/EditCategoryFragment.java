package app.edit.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.u0;
import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.cashier.callbacks.ClickDispatcher;
import kotlin.jvm.functions.Function3;
import app.view.ViewUtils;
import kotlin.jvm.internal.Reflection;
import app.ui.binding.EditCategoryBinding;
import app.ui.colors.ColorPalette;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.edit.EditViewModel;

public final class EditCategoryFragment extends HiltBindingFragment<EditCategoryBinding> {
    public ColorAdapter colorsAdapter;

    public Category category;

    public static final int DEFAULT_INDEX = 0;

    public final o0_2 viewModel;

    public EditCategoryFragment() {
        ViewModelOwnerProvider ownerProducer = new ViewModelOwnerProvider(this);
        viewModel = u0.g(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, EditCategoryBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public final void C(Bundle bundle) {
        super.C(bundle);
        ColorAdapter adapter = (colorsAdapter = new ColorAdapter());
        adapter.submitList(ColorPalette.COLORS);
        Category category_ = ((EditViewModel) viewModel.getValue()).category;
        if (category_ != null) {
            category = category_;
        }
    }

    @Override
    public final void onViewCreated(View view) {
        resetForm();
        Category category_ = category;
        if (category_ != null) {
            ((EditCategoryBinding) binding).btnAdd.setText(s(R.string.edit_category));
            ((EditCategoryBinding) binding).etName.setText(category_.getName());
            colorsAdapter.selectColor(category_.getImage());
        }
        RecyclerView recyclerView = ((EditCategoryBinding) binding).rvColors;
        ColorAdapter colorAdapter = colorsAdapter;
        ViewUtils.setupRecycler(recyclerView, colorAdapter, false, new GridLayoutManager(Y(), 5));

        ((EditCategoryBinding) binding).btnAdd.setOnClickListener(new ClickDispatcher(8, this));
    }

    public final void resetForm() {
        ((EditCategoryBinding) binding).etName.setText("");
        colorsAdapter.clearSelection();
    }
}
