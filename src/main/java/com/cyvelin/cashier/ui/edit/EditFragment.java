/*
 * Shows the product catalogue for editing, with categories above a paged product grid.
 * onViewCreated builds both adapters, whose callbacks either navigate to the editor pager with a
 * product or a category, or open a delete confirmation. It then sets up the two lists, observes
 * the view model's category list and its paged products flow, and feeds each page to the product
 * adapter. The view model is resolved lazily through OwnerProvider, ViewModelStoreProvider and
 * FactoryProvider, all rooted at this fragment.
 */
package com.cyvelin.cashier.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.CategoryListAdapter;
import app.adapter.ProductAdapter;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickHandler;
import app.di.EditPagerNavAction;
import app.edit.ui.DismissOnClickListener;
import app.edit.ui.HiltEditFragment;
import app.edit.ui.LoadStateObserver;
import app.edit.ui.ProductDeleteListener;
import app.view.ViewUtils;
import app.ui.binding.HomeFragmentBinding;

import events.ProductClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The menu in edit mode (bottom-nav editFragment): the categories on top and every product in a
 * grid, laid out like the home screen. Tapping a category or a product opens it in the editor
 * pager, a long press on a product asks to delete it, and with no products at all the add button
 * opens an empty editor.
 */
public final class EditFragment extends HiltEditFragment<HomeFragmentBinding> {
    public static final int defaultRequestCode = 0;

    public final ViewModelLazy viewModelLazy;
    public ProductAdapter productAdapter;
    public CategoryListAdapter categoryAdapter;

    public EditFragment() {
        // One OwnerProvider is shared by the store and factory providers, so both resolve against
        // the same owner and the model lives in this fragment's store.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Scoped to this fragment; the editor pager gets its own EditViewModel.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
    }

    public final EditViewModel getViewModel() {
        // The first call creates the model through the providers; later calls return that same
        // instance.
        return (EditViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, HomeFragmentBinding> getBindingInflater() {
        return HomeFragmentBinding::inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapters are created here rather than in the constructor, so each new view gets
        // fresh ones; a category tap opens the pager with no product and the category in the third
        // argument.
        this.categoryAdapter = new CategoryListAdapter(category -> {
            openEditor(new EditPagerNavAction(false, null, category));
            return Unit.INSTANCE;
        });
        this.productAdapter = new ProductAdapter(event -> {
            if (event instanceof ProductClickEvent.ProductSingleClick) {
                openEditor(new EditPagerNavAction(false, ((ProductClickEvent.ProductSingleClick) event).product, null));
            } else if (event instanceof ProductClickEvent.ProductLongClick) {
                // A long press only asks; the product is deleted by ProductDeleteListener if the
                // user accepts.
                confirmDelete(((ProductClickEvent.ProductLongClick) event).product);
            }
            return Unit.INSTANCE;
        });
        // The add button shows only once loading has ended with no product at all.
        this.productAdapter.addLoadStateListener(new LoadStateObserver(this));

        HomeFragmentBinding binding = (HomeFragmentBinding) this.binding;
        // addButton is nullable in this binding, so the listener is attached only when the current
        // layout has the button.
        if (binding.addButton != null) {
            binding.addButton.setOnClickListener(new ClickHandler(7, this));
        }
        // The column count comes from a resource and can differ per screen configuration; a value
        // of 3, for example, puts three products in each row.
        int spanCount = getResources().getInteger(R.integer.edit_span_count);
        ViewUtils.setupRecycler(binding.productsList, this.productAdapter, false, new GridLayoutManager(requireActivity(), spanCount));
        ViewUtils.setupRecycler(binding.categoriesList, this.categoryAdapter, true, null);

        // EditViewModel.allProducts carries the category list.
        observeWithViewLifecycle(getViewModel().allProducts, new CallbackDispatcher(4, this));
        // The paging flow is turned into LiveData tied to the view, and each PagingData is
        // submitted against the view's lifecycle, so page loading stops once the view is
        // destroyed.
        observeWithViewLifecycle(FlowLiveDataConversions.asLiveData(getViewModel().products), pagingData ->
                this.productAdapter.submitData(getViewLifecycleOwner().getLifecycle(), (PagingData<Product>) pagingData));
    }

    public final void openEditor(EditPagerNavAction directions) {
        // Navigation uses this fragment's NavController, with the directions carrying the product
        // or category to edit.
        NavHostFragment.findNavController(this).navigate(directions);
    }

    /**
     * Deleting needs a confirmation; declining only closes the dialog.
     */
    public final void confirmDelete(Product product) {
        // The message inserts the product's name into the confirm_delete_product format string.
        new MaterialAlertDialogBuilder(requireActivity())
                .setMessage(getString(R.string.confirm_delete_product, product.getName()))
                .setNegativeButton(getString(R.string.decline), new DismissOnClickListener())
                .setPositiveButton(getString(R.string.accept), new ProductDeleteListener(this, product))
                .show();
    }

    /**
     * Owner for both the view model store and the factory: always this fragment.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Returns the same fragment on every call; the store and factory providers cast it to
            // the interface each one needs.
            return this.fragment;
        }
    }

    /**
     * Supplies the ViewModelStore of whatever OwnerProvider returns, which ties the model's
     * lifetime to that owner.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(OwnerProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            // Casting to ViewModelStoreOwner would throw ClassCastException for an owner of
            // another type; a Fragment always implements it.
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return store;
        }
    }

    /**
     * The owner's default factory (the Hilt one of this fragment), else the fragment's.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Fragment fragment;

        public FactoryProvider(OwnerProvider ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Object owner = this.ownerProducer.invoke();
            ViewModelProvider.Factory factory = null;
            // A Fragment implements HasDefaultViewModelProviderFactory, so with OwnerProvider this
            // branch is always taken, and the fallback below runs only if it returns null.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }
            return factory;
        }
    }
}
