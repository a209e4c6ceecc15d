/*
 * The manager list screen. When its view is created, it sets up the recycler with the adapter,
 * starts loading managers, submits each emitted list to the adapter, and wires the add button and
 * a child result listener. Adapter events go to one handler. A long press asks for delete
 * confirmation in a dialog. A single click opens ManagerEditFragment, either in the details_view
 * pane through a child transaction or through navigation. The view model is scoped to this
 * fragment, since the owner producer returns the fragment.
 */
package com.cyvelin.cashier.ui.managers.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ManagerAdapter;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.managers.LoadManagersCoroutine;
import app.ui.binding.ManagersFragmentBinding;
import app.view.ViewUtils;
import app.ui.fragments.BaseHiltFragment;
import app.ui.fragments.ManagersFragmentToManagerEditAction;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import events.ManagerClickEvent;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.listeners.ScreenClickListener;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.dialogs.DeleteConfirmListener;
import ui.dialogs.DismissDialogListener;

public final class ManagersFragment extends BaseHiltFragment<ManagersFragmentBinding> {
    public static final int STABLE = 0;
    public final ViewModelLazy viewModel;
    public final ManagerAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView rvManagers = ((ManagersFragmentBinding) binding).managersList;
        ViewUtils.setupRecycler(rvManagers, adapter, false, null);
        ManagersViewModel value = (ManagersViewModel) viewModel.getValue();
        // The load runs in viewModelScope, so it outlives a destroyed view while the view model
        // lives. It is launched again each time a view is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadManagersCoroutine(value).invoke(continuation));
        ((ManagersViewModel) viewModel.getValue()).managers.observe(getViewLifecycleOwner(), managers -> adapter.submitList((List<Manager>) managers));
        ((ManagersFragmentBinding) binding).addButton.setOnClickListener(new ScreenClickListener(6, this));
        // Listening on the child fragment manager means only results sent through this fragment's
        // children, such as an editor in details_view, arrive under the key "MANAGER_ADDED".
        getChildFragmentManager().setFragmentResultListener("MANAGER_ADDED", this, new CallbackDispatcher(8, this));
    }

    public ManagersFragment() {
        ManagersFragmentOwnerProducer ownerProducer = new ManagersFragmentOwnerProducer(this);
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ManagersViewModel.class),
                new ManagersFragmentStoreProducer(ownerProducer), new ManagersFragmentFactoryProducer(ownerProducer, this));
        // Maps adapter click events to UI actions. Event types other than the two handled clicks
        // fall through and only return Unit.
        final class ManagerEventHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object eventArg) {
                ManagerClickEvent event = (ManagerClickEvent) eventArg;
                if (event instanceof ManagerClickEvent.ManagerLongClick) {
                    ManagersFragment fragment = ManagersFragment.this;
                    Manager manager = ((ManagerClickEvent.ManagerLongClick) event).manager;
                    // Theme id 0 means no override, so the dialog uses the context's default
                    // Material dialog theme.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                    String string = fragment.getResources().getString(com.cyvelin.cashier.R.string.delete_item);
                    builder.setTitle(string);
                    builder.setNegativeButton(fragment.getResources().getString(com.cyvelin.cashier.R.string.cancel),
                            new DismissDialogListener(1));
                    // The confirm listener gets the fragment and the long-pressed manager. Nothing
                    // is deleted until the user presses the delete button.
                    builder.setPositiveButton(fragment.getResources().getString(com.cyvelin.cashier.R.string.delete),
                            new DeleteConfirmListener(fragment, manager, 1));
                    builder.show();
                } else if (event instanceof ManagerClickEvent.ManagerSingleClick) {
                    // Two-pane layout shows the editor beside the list, otherwise navigate to it
                    if (((ManagersFragmentBinding) ManagersFragment.this.binding).detailsView != null) {
                        FragmentManager fragmentManager = ManagersFragment.this.getChildFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Pair[] pairs = new Pair[1];
                        Manager manager = ((ManagerClickEvent.ManagerSingleClick) event).manager;
                        // A one-entry bundle carries the clicked manager under the key "manager"
                        // as the editor's arguments.
                        pairs[0] = new Pair<>("manager", manager);
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        // Reordering lets the fragment manager optimise this transaction. commit()
                        // runs it later, not immediately.
                        transaction.setReorderingAllowed(true);
                        // replace removes any editor already in details_view, so clicking another
                        // manager leaves just one editor in the pane.
                        transaction.replace(com.cyvelin.cashier.R.id.details_view, ManagerEditFragment.class, bundle);
                        transaction.commit();
                    } else {
                        Manager manager = ((ManagerClickEvent.ManagerSingleClick) event).manager;
                        // Single-pane case: the navigation action carries the manager to the
                        // editor destination.
                        NavHostFragment.findNavController(ManagersFragment.this).navigate(new ManagersFragmentToManagerEditAction(manager));
                    }
                }
                return Unit.INSTANCE;
            }

            public ManagerEventHandler() {
                super(1);
            }
        }
        // The adapter and its handler are created once per fragment instance, so they persist
        // across view recreation. The handler reaches the current binding through
        // ManagersFragment.this when it runs.
        adapter = new ManagerAdapter(new ManagerEventHandler());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, ManagersFragmentBinding> getBindingInflater() {
        return ManagersFragmentBindingInflater.INSTANCE;
    }
}
