/*
 * Edits the table count in a small sheet. The edit button and the keyboard action on the count
 * field get listeners that receive this sheet, and saveCount checks the typed number. A valid
 * count goes to setTablesCountCoroutine on the view model's coroutine scope, and the sheet closes
 * at once; an invalid count puts an error on the count input. The view model is resolved lazily,
 * in this fragment's own store, through the same owner, store and factory provider pattern as the
 * settings sheet.
 */
package com.cyvelin.cashier.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.cashier.callbacks.ClickDispatcher;
import com.cyvelin.cashier.R;
import com.cyvelin.cashier.databinding.SheetTablesCountBinding;
import settings.CountEditorActionListener;
import app.settings.coroutines.HiltTablesCountSheetBase;
import app.settings.coroutines.SetTablesCountCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TablesCountSheet extends HiltTablesCountSheetBase<SheetTablesCountBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created on the first getValue and cached; saveCount triggers the creation if nothing earlier
     * did.
     */
    public final ViewModelLazy viewModel;

    public TablesCountSheet() {
        final TablesCountSheetOwnerProvider ownerProvider = new TablesCountSheetOwnerProvider(this);
        // The store provider resolves to this fragment's own ViewModelStore, so this
        // SettingsViewModel instance is separate from the one SettingsSheet holds.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new TablesCountSheetViewModelStoreProvider(ownerProvider), new TablesCountSheetViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((SheetTablesCountBinding) this.binding).btnEdit.setOnClickListener(new ClickDispatcher(16, this));
        ((SheetTablesCountBinding) this.binding).etCount.setOnEditorActionListener(new CountEditorActionListener(this));
    }

    public final void saveCount() {
        // accepted counts are 1..150; anything else shows the error
        if (String.valueOf(((SheetTablesCountBinding) this.binding).etCount.getText()).length() > 0) {
            // Text that is not a valid int, such as a number above 2147483647, makes parseInt
            // throw NumberFormatException, which falls through to the error below.
            try {
                // The text is parsed again for each test. For example, "0" and "-5" both fail here
                // and reach the error.
                if (Integer.parseInt(String.valueOf(((SheetTablesCountBinding) this.binding).etCount.getText())) > 0) {
                    // Upper bound: "150" passes, while "151" fails and drops to the error.
                    if (Integer.parseInt(String.valueOf(((SheetTablesCountBinding) this.binding).etCount.getText())) < 151) {
                        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel.getValue();
                        // A third parse into a local variable, so the lambda captures a fixed
                        // value.
                        int count = Integer.parseInt(String.valueOf(((SheetTablesCountBinding) this.binding).etCount.getText()));
                        // The coroutine runs on the view model's scope, which is cancelled when
                        // that view model is cleared. The lambda ignores its scope argument and
                        // passes the continuation straight through.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetTablesCountCoroutineKt.setTablesCountCoroutine(settingsViewModel, count, continuation));
                        // dismiss runs right after launch and does not wait for the save to
                        // finish.
                        this.dismiss();
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                // not a valid int; the error below is shown
            }
        }
        ((SheetTablesCountBinding) this.binding).inputCount.setError(this.getString(R.string.error_tables));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetTablesCountBinding> getBindingInflater() {
        // Shared inflater for this sheet's binding; it keeps no state in fields.
        return TablesCountSheetInflater.INSTANCE;
    }
}
