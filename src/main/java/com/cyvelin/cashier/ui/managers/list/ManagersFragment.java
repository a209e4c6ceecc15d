package com.cyvelin.cashier.ui.managers.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.LifecycleHelpers;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ManagerAdapter;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.managers.LoadManagersCoroutine;
import app.core.CoroutineLauncher;
import app.view.ViewUtils;
import app.ui.binding.FragmentManagersBinding;
import app.ui.fragments.BaseHiltFragment;
import app.ui.fragments.ManagersFragmentToManagerEditAction;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;
import com.onesignal.NavigationUtils;

import dialog.ConfirmDialogBuilder;

import events.ManagerClickEvent;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.listeners.ScreenClickListener;

import observers.DriverEditObserver;

import ui.dialogs.DeleteConfirmListener;
import ui.dialogs.DismissDialogListener;

/**
 * List screen for managers. Editing opens in a side pane when the layout has one; otherwise it
 * navigates to the edit screen.
 */
public final class ManagersFragment extends BaseHiltFragment<FragmentManagersBinding> {
    public static final int STABLE = 0;
    public final ViewModelLazy viewModel;
    public final ManagerAdapter adapter;

    @Override
    public final void onViewCreated(View view) {
        RecyclerView rvManagers = ((FragmentManagersBinding) binding).rvManagers;
        // The adapter is created in the constructor, so the same instance is reused each time the
        // view is recreated.
        ViewUtils.setupRecycler(rvManagers, adapter, false, null);
        ManagersViewModel value = (ManagersViewModel) viewModel.getValue();
        // Loading starts on every onViewCreated, so each view recreation reloads the list. It runs
        // in the scope obtained from the view model, not the view's scope.
        CoroutineLauncher.launch(LifecycleHelpers.getScope(value), null, 0, new LoadManagersCoroutine(value, null), 3);
        ((ManagersViewModel) viewModel.getValue()).managers.observe(getViewLifecycleOwner(), new DriverEditObserver(8, this));
        ((FragmentManagersBinding) binding).btnAdd.setOnClickListener(new ScreenClickListener(6, this));
        // Results are read from the child fragment manager because the side-pane editor is added
        // as a child. The key must match "MANAGER_ADDED" exactly.
        getChildFragmentManager().setFragmentResultListener("MANAGER_ADDED", this, new CallbackDispatcher(8, this));
    }

    public ManagersFragment() {
        ManagersFragment$OwnerProducer ownerProducer = new ManagersFragment$OwnerProducer(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagersViewModel.class),
                new ManagersFragment$StoreProducer(ownerProducer), new ManagersFragment$FactoryProducer(ownerProducer, this));
        // Handles adapter click events. Delete asks for confirmation first and Edit opens the
        // editor; any other event type is ignored.
        final class ManagerEventHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object eventArg) {
                ManagerClickEvent event = (ManagerClickEvent) eventArg;
                if (event instanceof ManagerClickEvent.Delete) {
                    ManagersFragment fragment = ManagersFragment.this;
                    Manager manager = ((ManagerClickEvent.Delete) event).manager;
                    // Nothing is deleted here. Deletion is left to DeleteConfirmListener, which is
                    // attached only to the positive button.
                    ConfirmDialogBuilder builder = new ConfirmDialogBuilder(fragment.requireContext(), 0);
                    String string = fragment.getResources().getString(com.cyvelin.cashier.R.string.delete_item);
                    builder.params.title = string;
                    builder.setNegativeButton(fragment.getResources().getString(com.cyvelin.cashier.R.string.cancel),
                            new DismissDialogListener(1));
                    builder.setPositiveButton(fragment.getResources().getString(com.cyvelin.cashier.R.string.delete),
                            new DeleteConfirmListener(fragment, manager, 1));
                    builder.show();
                } else if (event instanceof ManagerClickEvent.Edit) {
                    // Two-pane layout shows the editor beside the list, otherwise navigate to it
                    if (((FragmentManagersBinding) ManagersFragment.this.binding).detailsView != null) {
                        FragmentManager fragmentManager = ManagersFragment.this.getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Pair[] pairs = new Pair[1];
                        Manager manager = ((ManagerClickEvent.Edit) event).manager;
                        // A bundle is always passed, even when manager is null, because the
                        // editor's ArgsProducer throws on null arguments.
                        pairs[0] = new Pair<>("manager", manager);
                        Bundle bundle = LifecycleHelpers.toBundle(pairs);
                        // replace removes any editor already in details_view, so the pane never
                        // shows more than one editor.
                        transaction.setReorderingAllowed(true);
                        transaction.replace(com.cyvelin.cashier.R.id.details_view, ManagerEditFragment.class, bundle);
                        transaction.commit();
                    } else {
                        Manager manager = ((ManagerClickEvent.Edit) event).manager;
                        NavigationUtils.navigate(new ManagersFragmentToManagerEditAction(manager), ManagersFragment.this);
                    }
                }
                // Every event type returns Unit, including ones that are not handled.
                return Unit.INSTANCE;
            }

            public ManagerEventHandler() {
                super(1);
            }
        }
        // The handler is an inner class, so click callbacks can reach this fragment's binding and
        // fragment managers.
        adapter = new ManagerAdapter(new ManagerEventHandler());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentManagersBinding> getBindingInflater() {
        return ManagersFragment$BindingInflater.INSTANCE;
    }
}
