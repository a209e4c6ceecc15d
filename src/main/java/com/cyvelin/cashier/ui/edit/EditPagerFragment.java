/*
 * Hosts the product and category editors in one child container under a tab row, and picks which
 * editor shows first from the navigation arguments. Construction only builds lazies. The arguments
 * are read from the fragment's bundle, and the EditViewModel is made on first use, scoped to this
 * fragment's own ViewModelStore. onViewCreated copies the optional product and category into that
 * ViewModel and replaces the view_pager container's child fragment one or more times. It selects
 * the matching tab and only then attaches the tab listener, while the inflater function builds the
 * view binding and fails fast when a required view is absent.
 */
package com.cyvelin.cashier.ui.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;
import com.google.android.material.tabs.TabLayout;

import com.cyvelin.cashier.databinding.FragmentEditPagerBinding;

import app.edit.ui.EditCategoryFragment;
import app.edit.ui.EditPagerArgs;
import app.edit.ui.EditProductFragment;
import app.edit.ui.HiltEditPagerFragment;
import app.edit.ui.TabSelectedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditPagerFragment extends HiltEditPagerFragment<FragmentEditPagerBinding> {
    /**
     * Resolved on first getValue from the arguments Bundle through ArgumentsProvider, so a
     * fragment with no arguments throws IllegalStateException at that first read, not at
     * construction.
     */
    public final NavArgsLazy<EditPagerArgs> navArgs;
    /**
     * Lazy EditViewModel whose store and factory both come from this fragment through
     * OwnerProvider, so it lives exactly as long as this fragment's ViewModelStore.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only wires lazies here; the arguments Bundle and the ViewModel are touched later, in
     * onViewCreated, when the fragment has been given its arguments.
     */
    public EditPagerFragment() {
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditPagerArgs.class), new ArgumentsProvider(this));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditPagerBinding> getBindingInflater() {
        return InflaterFunction.INSTANCE;
    }

    /**
     * Function reference to FragmentEditPagerBinding.inflate: inflates fragment_edit_pager and
     * requires its children tab_layout and then view_pager.
     */
    public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflaterFunction INSTANCE = new InflaterFunction();

        @Override
        public final Object invoke(Object i1, Object i2, Object i3) {
            LayoutInflater inflater = (LayoutInflater) i1;
            ViewGroup group = (ViewGroup) i2;
            boolean attachToParent = (Boolean) i3;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // Inflated unattached so the children can be checked first; attaching to the parent is
            // done by hand just below, and only when asked for.
            View view = inflater.inflate(com.cyvelin.cashier.R.layout.fragment_edit_pager, group, false);
            if (attachToParent) {
                group.addView(view);
            }
            // id of the view looked up last, reported if it is missing
            int id = com.cyvelin.cashier.R.id.tab_layout;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.tab_layout);
            if (tabs != null) {
                id = com.cyvelin.cashier.R.id.view_pager;
                // view_pager is only checked for presence and is not kept in the binding; the
                // transactions in onViewCreated reach it again through its id.
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.view_pager) != null) {
                    return new FragmentEditPagerBinding((ConstraintLayout) view, tabs);
                }
            }
            // Reached when either lookup fails; for example, tab_layout found but view_pager
            // missing leaves id at view_pager, so the message names that resource.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public InflaterFunction() {
            // Arity 3 plus the JVM signature describe the static inflate method this function
            // object refers to.
            super(3, FragmentEditPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentEditPagerBinding;", 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // show the product editor in the pager
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Lets the fragment manager optimise away redundant steps when several replace
        // transactions on view_pager run back to back, as can happen below.
        transaction.setReorderingAllowed(true);
        transaction.replace(com.cyvelin.cashier.R.id.view_pager, EditProductFragment.class, null);
        transaction.commit();
        // The product is copied into the ViewModel only when given; a null argument leaves
        // whatever product the ViewModel already holds.
        Product product = ((EditPagerArgs) this.navArgs.getValue()).product;
        if (product != null) {
            ((EditViewModel) this.viewModel.getValue()).product = product;
        }
        // A category argument overrides the first transaction because its replace is committed
        // later, so EditCategoryFragment ends up in the container with tab 1 selected.
        Category category = ((EditPagerArgs) this.navArgs.getValue()).category;
        if (category != null) {
            ((EditViewModel) this.viewModel.getValue()).category = category;
            FragmentManager childFragmentManager2 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
            // show the category editor and select its tab
            FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
            transaction2.setReorderingAllowed(true);
            transaction2.replace(com.cyvelin.cashier.R.id.view_pager, EditCategoryFragment.class, null);
            transaction2.commit();
            Intrinsics.checkNotNull(binding);
            TabLayout tabLayout = ((FragmentEditPagerBinding) binding).tabLayout;
            // getTabAt returns null when the tab row has fewer than two tabs, and the selection is
            // then skipped.
            TabLayout.Tab tabAt = tabLayout.getTabAt(1);
            if (tabAt != null) {
                tabAt.select();
            }
        }
        // isEmpty wins over a category because this replace is committed last; for example,
        // category set and isEmpty true ends with EditProductFragment shown and tab 0 selected.
        if (((EditPagerArgs) this.navArgs.getValue()).isEmpty) {
            FragmentManager childFragmentManager3 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "childFragmentManager");
            // show the product editor again and select its tab
            FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
            transaction3.setReorderingAllowed(true);
            transaction3.replace(com.cyvelin.cashier.R.id.view_pager, EditProductFragment.class, null);
            transaction3.commit();
            Intrinsics.checkNotNull(binding);
            TabLayout tabLayout2 = ((FragmentEditPagerBinding) binding).tabLayout;
            TabLayout.Tab tabAt2 = tabLayout2.getTabAt(0);
            if (tabAt2 != null) {
                tabAt2.select();
            }
        }
        Intrinsics.checkNotNull(binding);
        TabLayout tabLayout3 = ((FragmentEditPagerBinding) binding).tabLayout;
        // Added after the select calls above, so those programmatic selections never reach
        // TabSelectedListener; only selections made later do.
        tabLayout3.addOnTabSelectedListener(new TabSelectedListener(this));
    }


    /**
     * Supplies the arguments Bundle to NavArgsLazy and throws IllegalStateException naming the
     * fragment when none were set.
     */
    public static final class ArgumentsProvider extends Lambda implements Function0 {
        public final Fragment $this_navArgs;

        public ArgumentsProvider(Fragment $receiver) {
            super(0);
            this.$this_navArgs = $receiver;
        }

        @Override
        public final Object invoke() {
            Bundle arguments = this.$this_navArgs.getArguments();
            if (arguments != null) {
                return arguments;
            }
            throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
        }
    }

    /**
     * Returns the fragment itself as the ViewModel owner, which scopes EditViewModel to this
     * fragment rather than to its activity.
     */
    public static final class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Gives createViewModelLazy the owner's ViewModelStore, so repeated lookups return the same
     * EditViewModel instance while that store lives.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 $ownerProducer;

        public ViewModelStoreProvider(OwnerProvider $receiver) {
            super(0);
            this.$ownerProducer = $receiver;
        }

        @Override
        public final Object invoke() {
            ViewModelStore result = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(result, "ownerProducer().viewModelStore");
            return result;
        }
    }

    /**
     * Prefers the owner's default factory and falls back to the fragment's own; since the owner is
     * this same fragment, both paths yield the fragment's factory.
     */
    public static final class FactoryProvider extends Lambda implements Function0 {
        public final Fragment $this_viewModels;
        public final Function0 $ownerProducer;

        public FactoryProvider(OwnerProvider $receiver, Fragment $this_viewModels) {
            super(0);
            this.$ownerProducer = $receiver;
            this.$this_viewModels = $this_viewModels;
        }

        @Override
        public final Object invoke() {
            Object invoke = this.$ownerProducer.invoke();
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory owner = invoke instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) invoke : null;
            if (owner != null) {
                factory = owner.getDefaultViewModelProviderFactory();
            }
            if (factory == null) {
                factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }
    }
}
