/*
 * Shows the saved receipt header in an editable sheet. When the view is created, it loads the
 * saved logo file into the profile image in greyscale and fills the name, location and phone
 * fields from the saved receipt text. The view model is created lazily, in this fragment's own
 * store, through the owner, store and factory provider lambdas built in the constructor. Clicks on
 * the image, the remove button and the edit button go to dispatcher objects that receive this
 * sheet, and an image picker launcher is registered at construction.
 */
package com.cyvelin.cashier.ui.settings;

import android.os.Bundle;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.adapter.CategorySelectClickListener;
import app.cashier.callbacks.CallbackDispatcher;
import app.cashier.callbacks.ClickDispatcher;
import com.cyvelin.cashier.databinding.SheetSettingsBinding;
import app.ui.listeners.ScreenClickListener;
import app.preferences.ReceiptText;
import app.settings.coroutines.HiltSettingsSheetBase;

import java.io.File;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

public final class SettingsSheet extends HiltSettingsSheetBase<SheetSettingsBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Lazy holder: getValue creates SettingsViewModel on its first call and returns the same
     * instance after that, so both getValue calls in onViewCreated read one view model.
     */
    public final ViewModelLazy viewModel;
    /**
     * GetContent launcher: it is launched with a MIME type string and delivers the picked content
     * Uri to its callback, or null when the user cancels.
     */
    public final ActivityResultLauncher<String> imagePickerLauncher;

    public SettingsSheet() {
        final SettingsSheetOwnerProvider ownerProvider = new SettingsSheetOwnerProvider(this);
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new SettingsSheetViewModelStoreProvider(ownerProvider), new SettingsSheetViewModelFactoryProvider(ownerProvider, this));
        // Registration happens in the constructor because result registration must take place
        // before the fragment reaches the created state; a later call throws
        // IllegalStateException.
        this.imagePickerLauncher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), (ActivityResultCallback) new CallbackDispatcher(11, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast gives typed access to the views that SettingsSheetInflater confirmed were
        // present when it built the binding.
        SheetSettingsBinding ui = (SheetSettingsBinding) this.binding;
        ui.ivProfile.setOnClickListener(new ClickDispatcher(15, this));
        ui.btnRemoveImage.setOnClickListener(new CategorySelectClickListener(ui, 7, this));

        // stored profile image, shown desaturated; failures leave the view as it is
        try {
            // A null logoPath makes new File throw NullPointerException, which the catch absorbs.
            ui.ivProfile.setImageURI(Uri.fromFile(new File(((SettingsViewModel) this.viewModel.getValue()).settingsRepository.preferencesManager.receiptText().logoPath)));
            // Saturation 0 reduces each colour to its grey value. The filter is set only if
            // setImageURI returned without throwing.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0F);
            ((SheetSettingsBinding) this.binding).ivProfile.setColorFilter(new ColorMatrixColorFilter(matrix));
        } catch (Exception ignored) {
        }

        // Receipt text is read again outside the try, so the text fields are filled whether or not
        // the logo step succeeded.
        ReceiptText restaurant = ((SettingsViewModel) this.viewModel.getValue()).settingsRepository.preferencesManager.receiptText();
        ui.etName.setText(restaurant.title);
        ui.etLocation.setText(restaurant.subtitle);
        ui.etPhone.setText(restaurant.note);

        ui.btnEdit.setOnClickListener(new ScreenClickListener(9, this));
    }

    @Override
    public final Function3<LayoutInflater, ViewGroup, Boolean, SheetSettingsBinding> getBindingInflater() {
        // Returns the shared inflater instead of a new one per call; the inflater keeps no state
        // in fields.
        return SettingsSheetInflater.INSTANCE;
    }

}
