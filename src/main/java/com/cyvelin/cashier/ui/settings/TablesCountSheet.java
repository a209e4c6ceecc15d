package com.cyvelin.cashier.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.p_2;
import androidx.fragment.app.u0;
import androidx.lifecycle.o0_2;

import app.cashier.callbacks.ClickDispatcher;
import com.cyvelin.cashier.R;
import app.core.CoroutineLauncher;
import databinding.TablesCountBinding;
import settings.CountEditorActionListener;
import app.settings.coroutines.HiltTablesCountSheetBase;
import app.settings.coroutines.SetTablesCountCoroutine;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

/**
 * Sheet for editing the table count. It shares the SettingsViewModel type with SettingsSheet.
 */
public final class TablesCountSheet extends HiltTablesCountSheetBase<TablesCountBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final o0_2 viewModel;

    public TablesCountSheet() {
        final TablesCountSheetOwnerProvider ownerProvider = new TablesCountSheetOwnerProvider(this);
        this.viewModel = u0.g(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new TablesCountSheetViewModelStoreProvider(ownerProvider), new TablesCountSheetViewModelFactoryProvider(ownerProvider, this));
    }

    @Override
    public final void onViewCreated(View view) {
        ((TablesCountBinding) this.uiBinding).btnEdit.setOnClickListener(new ClickDispatcher(16, this));
        ((TablesCountBinding) this.uiBinding).etCount.setOnEditorActionListener(new CountEditorActionListener(this));
    }

    public final void saveCount() {
        // accepted counts are 1..150; anything else shows the error
        if (String.valueOf(((TablesCountBinding) this.uiBinding).etCount.getText()).length() > 0) {
            // Text that is not a valid int, such as a number above 2147483647, makes parseInt
            // throw NumberFormatException, which is not caught here.
            if (Integer.parseInt(String.valueOf(((TablesCountBinding) this.uiBinding).etCount.getText())) > 0) {
                if (Integer.parseInt(String.valueOf(((TablesCountBinding) this.uiBinding).etCount.getText())) < 151) {
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel.getValue();
                    int count = Integer.parseInt(String.valueOf(((TablesCountBinding) this.uiBinding).etCount.getText()));
                    // The launch receives the count parsed here together with the view model.
                    CoroutineLauncher.launch(p_2.h(settingsViewModel), null, 0, new SetTablesCountCoroutine(settingsViewModel, count, null), 3);
                    // Only the valid path returns early and skips the error below.
                    this.g0();
                    return;
                }
            }
        }
        ((TablesCountBinding) this.uiBinding).inputCount.setError(this.s(R.string.error_tables));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, TablesCountBinding> getBindingInflater() {
        return TablesCountSheetInflater.INSTANCE;
    }
}
