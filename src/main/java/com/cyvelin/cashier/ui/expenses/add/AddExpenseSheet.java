/*
 * Shows a form for an expense's description and amount, with suggestion chips and an add button.
 * When the navigation arguments carry an existing expense, it prefills the fields from it. Its
 * ExpensesViewModel is scoped to this fragment itself through the nested provider classes, and the
 * arguments are read lazily from the fragment's bundle. The inflater function checks six required
 * views in a fixed order before building SheetExpenseBinding. onViewCreated then wires the add
 * button and the chips onto that binding.
 */
package com.cyvelin.cashier.ui.expenses.add;

import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import app.cashier.callbacks.ClickDispatcher;

import com.cyvelin.cashier.model.local.models.Expense;
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvelin.cashier.databinding.SheetExpenseBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.adapter.CategorySelectClickListener;

import app.ui.expenses.AddExpenseSheetArgs;
import app.ui.expenses.BaseExpenseSheet;

public final class AddExpenseSheet extends BaseExpenseSheet<SheetExpenseBinding> {
    /**
     * Resolved on first getValue, so a sheet opened without arguments throws IllegalStateException
     * from ArgumentsProvider at that read.
     */
    public final NavArgsLazy<AddExpenseSheetArgs> navArgs;
    public static final int DEFAULT_VALUE = 0;
    /**
     * String resource ids turned into chips in onViewCreated, one chip per entry and in this
     * order.
     */
    public final List<Integer> suggestionResIds = CollectionsKt.listOf(
            com.cyvelin.cashier.R.string.sugg_salaries,
            com.cyvelin.cashier.R.string.sugg_rent,
            com.cyvelin.cashier.R.string.sugg_electricity,
            com.cyvelin.cashier.R.string.sugg_groceries,
            com.cyvelin.cashier.R.string.sugg_internet,
            com.cyvelin.cashier.R.string.sugg_internet,
            com.cyvelin.cashier.R.string.sugg_gas,
            com.cyvelin.cashier.R.string.sugg_cleaning
    );
    /**
     * Lazy ExpensesViewModel owned by this sheet's ViewModelStore, created on first getValue and
     * cleared when that store is cleared.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only wires lazies; arguments and ViewModel are resolved later, once the fragment has been
     * given its arguments.
     */
    public AddExpenseSheet() {
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AddExpenseSheetArgs.class), new ArgumentsProvider(this));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExpensesViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetExpenseBinding> getBindingInflater() {
        return InflaterFunction.INSTANCE;
    }

    /**
     * Function reference to SheetExpenseBinding.inflate: inflates sheet_expense and requires
     * btn_add, et_amount, et_desc, gl, input_amount and input_desc, looked up in that order.
     */
    public static final class InflaterFunction extends FunctionReferenceImpl implements Function3 {
        public static final InflaterFunction INSTANCE = new InflaterFunction();

        @Override
        public final Object invoke(Object i1, Object i2, Object i3) {
            LayoutInflater inflater = (LayoutInflater) i1;
            ViewGroup group = (ViewGroup) i2;
            boolean attachToParent = (Boolean) i3;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // Inflated unattached so the children can be checked; it is attached to the parent by
            // hand only when asked for.
            View view = inflater.inflate(com.cyvelin.cashier.R.layout.sheet_expense, group, false);
            if (attachToParent) {
                group.addView(view);
            }
            // id of the view looked up last, reported if it is missing
            int id = com.cyvelin.cashier.R.id.btn_add;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.btn_add);
            if (button != null) {
                id = com.cyvelin.cashier.R.id.et_amount;
                TextInputEditText amountText = (TextInputEditText) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.et_amount);
                if (amountText != null) {
                    id = com.cyvelin.cashier.R.id.et_desc;
                    TextInputEditText descText = (TextInputEditText) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.et_desc);
                    if (descText != null) {
                        id = com.cyvelin.cashier.R.id.gl;
                        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.gl);
                        if (chipGroup != null) {
                            id = com.cyvelin.cashier.R.id.input_amount;
                            TextInputLayout amountLayout = (TextInputLayout) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.input_amount);
                            if (amountLayout != null) {
                                id = com.cyvelin.cashier.R.id.input_desc;
                                TextInputLayout descLayout = (TextInputLayout) ViewBindings.findChildViewById(view, com.cyvelin.cashier.R.id.input_desc);
                                if (descLayout != null) {
                                    // Reached only when all six lookups succeed; the root view is
                                    // cast to LinearLayout.
                                    return new SheetExpenseBinding((LinearLayout) view, button, amountText, descText, chipGroup, amountLayout, descLayout);
                                }
                            }
                        }
                    }
                }
            }
            // id names the first view not found; for example, a missing et_desc leaves id at
            // et_desc, so the message names it and the later views are never looked up.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public InflaterFunction() {
            // Arity 3 plus the JVM signature describe the static inflate method this function
            // object refers to.
            super(3, SheetExpenseBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/SheetExpenseBinding;", 0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SheetExpenseBinding) binding).btnAdd.setOnClickListener(new ClickDispatcher(11, this));
        // Chips are created fresh on every call, one per suggestion id, and appended to gl after
        // any chips already in it; each chip's listener receives that chip itself.
        for (int resId : suggestionResIds) {
            Chip chip = new Chip(getContext(), (AttributeSet) null);
            chip.setText(getString(resId));
            chip.setOnClickListener(new CategorySelectClickListener(this, 5, chip));
            ((SheetExpenseBinding) binding).gl.addView(chip);
        }
        // A given expense fills the description from getName and the amount from
        // String.valueOf(getAmount()); with no expense, both fields stay as inflated.
        Expense expense = ((AddExpenseSheetArgs) this.navArgs.getValue()).expense;
        if (expense != null) {
            ((SheetExpenseBinding) binding).etDesc.setText(expense.getName());
            ((SheetExpenseBinding) binding).etAmount.setText(String.valueOf(expense.getAmount()));
        }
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
     * Returns the sheet itself as the ViewModel owner, which scopes ExpensesViewModel to this
     * sheet rather than to its activity.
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
     * Hands createViewModelLazy the owner's ViewModelStore, so repeated lookups return the same
     * ExpensesViewModel while that store lives.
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
            // Falls back to the fragment's factory only when the owner offers none; with the owner
            // being this sheet, both paths give the same factory.
            if (factory == null) {
                factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
            }
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }
    }
}
