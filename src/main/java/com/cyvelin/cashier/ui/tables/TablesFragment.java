/*
 * Shows the tables in a grid fed from TablesViewModel and opens a table's order screen when one is
 * clicked. The adapter and its click callback are built once in the constructor. onViewCreated
 * wires the add button, sets up the grid and submits each emitted table list to the adapter for as
 * long as the view lives.
 */
package com.cyvelin.cashier.ui.tables;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TableAdapter;

import app.cashier.callbacks.ClickDispatcher;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Table;

import com.cyvelin.cashier.databinding.FragmentTablesBinding;

import kotlin.Unit;

import app.di.TableOrderNavAction;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cashier.tables.TablesFragmentBase;

import app.util.GridSpacingItemDecoration;

import app.view.ViewUtils;

public final class TablesFragment extends TablesFragmentBase<FragmentTablesBinding> {
    public static final int STABLE;

    /**
     * Created once per fragment instance, so the same adapter is reused whenever the view is
     * created again.
     */
    public final TableAdapter tablesAdapter;
    /**
     * TablesViewModel is kept in this fragment's own ViewModelStore and created on first getValue.
     */
    public final Lazy viewModel;

    static {
        STABLE = 0;
    }

    public TablesFragment() {
        TablesFragmentOwnerProvider ownerProvider = new TablesFragmentOwnerProvider(this);
        // The store and factory both come from this fragment through the owner provider, with the
        // fragment's own default factory as the fallback.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TablesViewModel.class),
                new TablesFragmentViewModelStoreProvider(ownerProvider),
                new TablesFragmentFactoryProvider(ownerProvider, this));

        // Opens the order screen of the clicked table
        final class OpenTableCallback extends Lambda implements Function1 {
            public OpenTableCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The adapter passes the clicked item as a Table.
                Table table = (Table) o;
                int id = table.getId();

                // The title is the tables_num string, then " : ", then the id; for table 5 it ends
                // in " : 5".
                String title = TablesFragment.this.getString(R.string.tables_num) + " : " + table.getId();

                // Navigates with both the title and the id; Unit is returned only to satisfy the
                // Function1 contract.
                androidx.navigation.fragment.NavHostFragment.findNavController(TablesFragment.this).navigate(new TableOrderNavAction(title, id));
                return Unit.INSTANCE;
            }
        }
        this.tablesAdapter = new TableAdapter(new OpenTableCallback());
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentTablesBinding> getBindingInflater() {
        return TablesFragmentInflater.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((FragmentTablesBinding) binding).btnAddTables.setOnClickListener(new ClickDispatcher(19, this));
        // tables grid
        int spanCount = getResources().getInteger(R.integer.tables_span_count);
        RecyclerView rvTable = ((FragmentTablesBinding) binding).rvTables;
        TableAdapter adapter = tablesAdapter;
        Context gridContext = requireActivity();
        // The grid manager is built on the activity context.
        ViewUtils.setupRecycler(rvTable, adapter, false, new GridLayoutManager(gridContext, spanCount));
        RecyclerView rvTables = ((FragmentTablesBinding) binding).rvTables;
        // The spacing is 8 dp in pixels and is spread over spanCount columns.
        int spacing = ViewUtils.dpToPx(rvTables, 8);
        rvTables.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
        // view model observer
        observeWithViewLifecycle(((TablesViewModel) viewModel.getValue()).tables, tables -> tablesAdapter.submitList((java.util.List) tables));
    }
}
