/*
 * Shows a product form (name, price, category, and either a colour tile or a picked image) and
 * fills it from the view model's product when one is set. The constructor sets up the lazy
 * EditViewModel and the image picker. onCreate builds the colour adapter and copies product.
 * onViewCreated resets the form, wires listeners and the colour grid, then observes allProducts
 * through EditResultObserver, which fills the category dropdown and, for an existing product, the
 * fields.
 */
package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.cashier.callbacks.ClickDispatcher;
import app.model.ColorOption;
import app.view.ViewUtils;
import com.cyvelin.cashier.databinding.FragmentEditProductBinding;
import app.ui.colors.ColorPalette;
import app.ui.listeners.ScreenClickListener;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.ui.edit.EditViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class EditProductFragment extends HiltInjectedFragment<FragmentEditProductBinding> {
    public final static int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Resolves EditViewModel on first getValue, with the parent fragment from
     * EditProductFragmentOwnerProducer as the owner.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Starts empty, not null; EditResultObserver replaces it with each new list.
     */
    public List<Category> categories;
    public ColorAdapter colorsAdapter;
    /**
     * Null means a new product; when set, the observer fills the form for editing.
     */
    public Product product;
    public ArrayAdapter<String> categoriesAdapter;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; results reach EditResultObserver.onActivityResult.
     */
    public final ActivityResultLauncher<String> pickImageLauncher;


    public EditProductFragment() {
        super();
        EditProductFragmentOwnerProducer ownerProducer = new EditProductFragmentOwnerProducer(this);
        viewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new EditProductFragmentViewModelStoreProducer(ownerProducer), new EditProductFragmentViewModelFactoryProducer(ownerProducer, this));
        categories = CollectionsKt.emptyList();
        ActivityResultLauncher<String> r2 = registerForActivityResult(new ActivityResultContracts.GetContent(), new EditResultObserver(this));
        pickImageLauncher = r2;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditProductBinding> getBindingInflater() {
        return EditProductFragmentBindingInflater.INSTANCE;
    }

    /**
     * The first call creates or fetches the view model, so it throws if no parent fragment is
     * reachable yet.
     */
    public EditViewModel getViewModel() {
        return (EditViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onViewCreated runs; onViewCreated and clearForm throw while it is
        // still null.
        colorsAdapter = new ColorAdapter();
        List<ColorOption> colors = ColorPalette.colors;
        colorsAdapter.submitList(ColorPalette.colors);
        // Only a non-null view-model product overwrites the field.
        Product securityVariable = getViewModel().product;
        if (securityVariable != null) {
            product = securityVariable;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The reset runs before the observer is registered, so it cannot wipe values the observer
        // fills in later.
        clearForm();
        ((FragmentEditProductBinding) binding).rgRepresentation.setOnCheckedChangeListener(new RepresentationListener(this));
        ((FragmentEditProductBinding) binding).ivProduct.setOnClickListener(new ClickDispatcher(9, this));
        RecyclerView recyclerView = ((FragmentEditProductBinding) binding).rvColors;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvColors");
        ColorAdapter colorsAdapter = this.colorsAdapter;
        if (colorsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
        }
        // A five-column grid of colour tiles
        ViewUtils.setupRecycler(recyclerView, colorsAdapter, false, new GridLayoutManager(requireActivity(), 5));
        // A second observer instance, separate from the picker's; both act on this fragment.
        final EditResultObserver observer = new EditResultObserver(this);
        observeWithViewLifecycle(getViewModel().allProducts, observer);
        ((FragmentEditProductBinding) binding).btnAdd.setOnClickListener(new ScreenClickListener(4, this));
    }

    /**
     * Needs both the binding and colorsAdapter, so it can only run after onCreate and once the
     * view exists.
     */
    public void clearForm() {
        ((FragmentEditProductBinding) binding).etName.setText("");
        ((FragmentEditProductBinding) binding).etPrice.setText("");
        ((FragmentEditProductBinding) binding).etCategory.setText("");
        if (colorsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
            throw null;
        }
        colorsAdapter.clearSelection();
        ((FragmentEditProductBinding) binding).ivProduct.setImageResource(R.drawable.ic_add_image);
    }

    /**
     * True only when rb_image is checked; rb_color or no selection (id -1) gives false.
     */
    public boolean isImageMode() {
        return ((FragmentEditProductBinding) binding).rgRepresentation.getCheckedRadioButtonId() == R.id.rb_image;
    }
}
