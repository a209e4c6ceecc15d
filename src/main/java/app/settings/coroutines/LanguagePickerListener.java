/*
 * Handles a tap in the language dialog. It stores the chosen language code in the AppPreferences
 * singleton, saves it under the "APP_PREFERENCES" key, clears the activity's ViewModels, recreates
 * the activity and then dismisses the dialog.
 */
package app.settings.coroutines;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.cyvelin.cashier.ui.settings.SettingsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.preferences.AppPreferences;

import storage.PreferencesStorage;

public final class LanguagePickerListener implements DialogInterface.OnClickListener {

    public final SettingsFragment fragment;

    public final List langList;

    public LanguagePickerListener(SettingsFragment fragment, List list) {
        this.fragment = fragment;
        this.langList = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsFragment fragment = this.fragment;
        List langList = this.langList;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(langList, "$langList");
        // which indexes langList, built from R.array.lang_code, while the dialog lists
        // R.array.lang, so both arrays must have the same length and order; tapping the third
        // label picks index 2 and so the third code.
        String lang = (String) langList.get(which);
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.language = lang;
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // The in-memory language is already changed when this throws, so a missing
        // sharedPreferences leaves it set but not saved.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        PreferencesStorage.save(sharedPreferences, "APP_PREFERENCES", appPreferences);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            if (viewModelStore != null) {
                // Cleared before recreate so that the recreated activity builds its ViewModels
                // afresh instead of reusing the old ones.
                viewModelStore.clear();
            }
        }
        FragmentActivity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.recreate();
        }
        dialogInterface.dismiss();
    }
}
