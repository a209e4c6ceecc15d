/*
 * Add and edit screen for a single manager. Its view model and navigation arguments are resolved
 * lazily. onCreate copies the argument manager into the view model, and onViewCreated fills the
 * form from that manager, then wires the layout listener, the button click and the save and
 * validation observers. The owner producer returns this fragment, so the ManagersViewModel lives
 * in this fragment's own store and is not the one held by the list screen.
 */
package com.cyvelin.cashier.ui.managers.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.cashier.callbacks.CallbackDispatcher;
import com.cyvelin.cashier.databinding.FragmentEditManagerBinding;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;

import manageredit.HiltFragment;
import manageredit.ManagerEditFragmentArgs;
import manageredit.RolesGridLayoutListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;

import app.ui.listeners.ScreenClickListener;

import androidx.navigation.NavArgsLazy;

import validation.ValidationLimits;

public final class ManagerEditFragment extends HiltFragment<FragmentEditManagerBinding> {
    public static final int STABLE = 0;
    public final ViewModelLazy viewModel;
    public final NavArgsLazy args;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((ManagersViewModel) viewModel.getValue()).selectedManager = ((ManagerEditFragmentArgs) args.getValue()).manager;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Manager manager = ((ManagerEditFragmentArgs) args.getValue()).manager;
        // With no manager argument, the fields stay blank and the button keeps its layout text.
        // With one, the name and password are copied in and the button shows the update_manager
        // string.
        if (manager != null) {
            ((FragmentEditManagerBinding) binding).etName.setText(manager.getName());
            ((FragmentEditManagerBinding) binding).etPassword.setText(manager.getPassword());
            ((FragmentEditManagerBinding) binding).btnAdd.setText(getString(com.cyvelin.cashier.R.string.update_manager));
        }
        ((FragmentEditManagerBinding) binding).llParent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new RolesGridLayoutListener(this));
        ((FragmentEditManagerBinding) binding).btnAdd.setOnClickListener(new ScreenClickListener(5, this));
        ((ManagersViewModel) viewModel.getValue()).managerSaved.observe(getViewLifecycleOwner(), new CallbackDispatcher(7, this));
        ((ManagersViewModel) viewModel.getValue()).validation.observe(getViewLifecycleOwner(), limits -> showErrors((ValidationLimits) limits));
    }

    /**
     * Shows the name (min) and PIN (max) validation errors, each a string resource, or clears a
     * field's error when its value is null.
     */
    public final void showErrors(ValidationLimits limits) {
        FragmentEditManagerBinding editBinding = (FragmentEditManagerBinding) binding;
        // With no binding held, the method returns early and a late validation value changes
        // nothing.
        if (editBinding == null) {
            return;
        }
        // A null id clears the error. For example, limits.min == null removes the name error while
        // a non-null max still shows its string under the PIN field.
        editBinding.inputName.setError(limits.min == null ? null : getString(limits.min));
        editBinding.inputPassword.setError(limits.max == null ? null : getString(limits.max));
    }

    /**
     * The lazies are only built here. The view model is resolved by class on the first getValue(),
     * which onCreate makes, using this fragment's store and factory.
     */
    public ManagerEditFragment() {
        ManagerEditFragmentOwnerProducer ownerProducer = new ManagerEditFragmentOwnerProducer(this);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagersViewModel.class),
                new ManagerEditFragmentStoreProducer(ownerProducer),
                new ManagerEditFragmentFactoryProducer(ownerProducer, this));
        args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ManagerEditFragmentArgs.class),
                new ManagerEditFragmentArgsProducer(this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentEditManagerBinding> getBindingInflater() {
        // Returns the single shared inflater, which creates FragmentEditManagerBinding from the
        // layout.
        return ManagerEditFragmentBindingInflater.INSTANCE;
    }
}
