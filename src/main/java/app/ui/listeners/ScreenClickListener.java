/*
 * Acts as one click listener for many screens, choosing its work by the action code and casting
 * target to the matching screen type. The cases close the Bluetooth screen, open location
 * settings, check out the cart, signal an edit from the driver sheet, validate and save a product,
 * validate and insert a manager, open the manager editor, confirm a password reset, send a test
 * page to a network kitchen printer, save receipt header settings, and pick last month's stats.
 * Action and target must agree, or the cast throws ClassCastException. Saves are launched as
 * coroutines in the view model's scope, so onClick returns without waiting for them.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Product;
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.cart.CartViewModel;
import com.cyvelin.cashier.ui.drivers.DriverActionsSheet;
import com.cyvelin.cashier.ui.edit.EditViewModel;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;
import com.cyvelin.cashier.ui.managers.list.ManagersFragment;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;
import com.cyvelin.cashier.ui.settings.KitchenPrinterSheet;
import com.cyvelin.cashier.ui.settings.SettingsSheet;
import com.cyvelin.cashier.ui.settings.SettingsViewModel;
import com.cyvelin.cashier.ui.stats.StatsTypeSheet;

import com.google.android.material.textfield.TextInputLayout;


import app.adapter.ColorAdapter;
import app.cashier.managers.InsertManagerCoroutine;
import app.cashier.managers.SubmitDataContinuation;
import app.preferences.AppScheduler;
import app.preferences.ReceiptText;
import app.edit.ui.EditProductFragment;
import app.edit.ui.FieldShake;
import app.edit.ui.InsertProductCoroutine;
import app.edit.ui.UpdateProductCoroutine;
import app.session.sync.PreferencesHolder;
import storage.PreferencesStorage;
import com.cyvelin.cashier.databinding.FragmentEditManagerBinding;
import com.cyvelin.cashier.databinding.FragmentEditProductBinding;
import com.cyvelin.cashier.databinding.SheetKitchenPrinterBinding;
import app.ui.binding.ManagersFragmentBinding;
import com.cyvelin.cashier.databinding.SheetSettingsBinding;
import ui.dialogs.DismissDialogListener;
import app.ui.fragments.ManagersFragmentToManagerEditAction;
import app.ui.dialogs.DialogClickListener;
import manageredit.RoleItemNameGetter;
import manageredit.RoleItemSelectedGetter;
import manageredit.RoleItemViewCaster;
import validation.ValidationLimits;
import validation.ValidationResult;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import printing.SocketSender;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * The screen this listener acts on; its runtime type must match the class that the action's
     * case casts it to.
     */
    public final Object target;

    /**
     * Chooses the case in onClick: codes 0 to 9 each have their own case, and any other value
     * falls through to the stats sheet.
     */
    public final int action;

    public ScreenClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        int i;
        switch (this.action) {
            case 0:
                ((BluetoothActivity) this.target).finish();
                return;
            case 1: {
                EnableLocationSheet sheet = (EnableLocationSheet) this.target;
                i = EnableLocationSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Opens the system location settings screen by its action string, then dismisses
                // the sheet so it is gone when the user comes back.
                sheet.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                sheet.dismiss();
                return;
            }
            case 2: {
                CartFragment cartFragment = (CartFragment) this.target;
                i = CartFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                // The save button is hidden before checkout starts, so it can't be tapped again
                // while checkout runs; nothing in this case shows it again.
                cartFragment.binding.fabSave.hide();
                // The mask 2 makes the second argument take its declared default instead of the
                // null passed here; the first argument is false.
                CartViewModel.checkout$default(cartFragment.getCartViewModel(), false, null, 2);
                return;
            }
            case 3: {
                DriverActionsSheet sheet = (DriverActionsSheet) this.target;
                i = DriverActionsSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Posts a result under the request key EDIT with bundleKey set to true, so a
                // listener registered for EDIT on the same fragment manager learns that an edit
                // was requested; the sheet then closes.
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair<>("bundleKey", Boolean.TRUE);
                androidx.fragment.app.FragmentKt.setFragmentResult(sheet, "EDIT", androidx.core.os.BundleKt.bundleOf(pairs));
                sheet.dismiss();
                return;
            }
            case 4: {
                // Checks the product form in order (name, price, category, then color or image)
                // and stops at the first failure, so at most one field is flagged per tap.
                EditProductFragment fragment = (EditProductFragment) this.target;
                i = EditProductFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentEditProductBinding binding = (FragmentEditProductBinding) fragment.binding;
                Intrinsics.checkNotNull(binding);
                Editable nameText = binding.etName.getText();
                // Default message for the name and price failures; a category failure swaps in
                // error_category before the shared setError at the end of this case.
                int errorRes = R.string.error_empty;
                TextInputLayout errorLayout;
                // A null or whitespace-only name fails; for example "  " counts as blank.
                if (nameText == null || kotlin.text.StringsKt.isBlank(nameText)) {
                    binding = (FragmentEditProductBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    errorLayout = binding.inputName;
                } else {
                    binding = (FragmentEditProductBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Each passing check clears its own error, so a corrected field loses its
                    // message even if a later check fails.
                    binding.inputName.setError(null);
                    binding = (FragmentEditProductBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Editable priceText = binding.etPrice.getText();
                    // The price must parse as an int: "12" passes, while "12.5", "" or a value
                    // beyond the int range gives null and fails.
                    if (priceText == null || kotlin.text.StringsKt.toIntOrNull(priceText.toString()) == null) {
                        binding = (FragmentEditProductBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        errorLayout = binding.inputPrice;
                    } else {
                        binding = (FragmentEditProductBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.inputPrice.setError(null);
                        binding = (FragmentEditProductBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        Editable categoryText = binding.etCategory.getText();
                        if (categoryText != null && !kotlin.text.StringsKt.isBlank(categoryText)) {
                            binding = (FragmentEditProductBinding) fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.inputCategory.setError(null);
                            ColorAdapter colorsAdapter = fragment.colorsAdapter;
                            if (colorsAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                                throw null;
                            }
                            View invalidView;
                            String invalidViewName;
                            // Outside image mode a color must be chosen; in image mode the color
                            // is ignored and the check moves on to the image.
                            if (colorsAdapter.getSelectedColor() == null && !fragment.isImageMode()) {
                                binding = (FragmentEditProductBinding) fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                invalidView = binding.rvColors;
                                invalidViewName = "binding.rvColors";
                            } else {
                                // Reached once the color check passes. The form saves if an image
                                // is set or image mode is off; image mode with no image falls
                                // below and shakes the product image view.
                                if (fragment.getViewModel().imageUri != null || !fragment.isImageMode()) {
                                    // A null product means the form is adding a new one; otherwise
                                    // it edits fragment.product.
                                    if (fragment.product == null) {
                                        EditViewModel editViewModel2 = fragment.getViewModel();
                                        // Finds the first category whose name equals the typed
                                        // text exactly; if no name matches, checkNotNull below
                                        // throws.
                                        Iterator<Category> iterator = fragment.categories.iterator();
                                        Category category = null;
                                        while (iterator.hasNext()) {
                                            Category next = iterator.next();
                                            String categoryName = next.getName();
                                            binding = (FragmentEditProductBinding) fragment.binding;
                                            Intrinsics.checkNotNull(binding);
                                            if (Intrinsics.areEqual(categoryName, binding.etCategory.getText().toString())) {
                                                category = next;
                                                break;
                                            }
                                        }
                                        Intrinsics.checkNotNull(category);
                                        int categoryId = category.getId();
                                        FragmentEditProductBinding fragmenteditproductbinding = (FragmentEditProductBinding) fragment.binding;
                                        Intrinsics.checkNotNull(fragmenteditproductbinding);
                                        // String.valueOf would give "null" for a null Editable,
                                        // but the name check above has already ruled that out.
                                        String productName = String.valueOf(fragmenteditproductbinding.etName.getText());
                                        String selectedColor;
                                        // Image-mode products store no color; otherwise the
                                        // adapter's selected color string is stored.
                                        if (fragment.isImageMode()) {
                                            selectedColor = null;
                                        } else {
                                            ColorAdapter adapter = fragment.colorsAdapter;
                                            if (adapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                                                throw null;
                                            }
                                            selectedColor = adapter.getSelectedColor();
                                        }
                                        FragmentEditProductBinding fragmenteditproductbinding2 = (FragmentEditProductBinding) fragment.binding;
                                        Intrinsics.checkNotNull(fragmenteditproductbinding2);
                                        // Price was checked above to parse as a whole int, so
                                        // text such as "12.50" never reaches this parse.
                                        i = Integer.parseInt(String.valueOf(fragmenteditproductbinding2.etPrice.getText()));
                                        // A new product carries 0 in the slot where the update
                                        // path passes the existing product's id; counts start at 0.
                                        Product product = new Product(categoryId, productName, null, selectedColor, null, i, 0, 0, 0);
                                        FragmentActivity fragmentactivity = fragment.requireActivity();
                                        // The insert runs as a coroutine in the view model's scope
                                        // and receives the hosting activity.
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InsertProductCoroutine(editViewModel2, product, fragmentactivity).invoke(continuation));
                                    } else {
                                        // Mirrors the insert branch step for step; only the last
                                        // Product argument and the coroutine launched differ.
                                        EditViewModel editViewModel = fragment.getViewModel();
                                        Iterator<Category> iterator = fragment.categories.iterator();
                                        Category category = null;
                                        while (iterator.hasNext()) {
                                            Category next = iterator.next();
                                            String categoryName = next.getName();
                                            binding = (FragmentEditProductBinding) fragment.binding;
                                            Intrinsics.checkNotNull(binding);
                                            if (Intrinsics.areEqual(categoryName, binding.etCategory.getText().toString())) {
                                                category = next;
                                                break;
                                            }
                                        }
                                        Intrinsics.checkNotNull(category);
                                        int categoryId = category.getId();
                                        FragmentEditProductBinding fragmenteditproductbinding3 = (FragmentEditProductBinding) fragment.binding;
                                        Intrinsics.checkNotNull(fragmenteditproductbinding3);
                                        String productName = String.valueOf(fragmenteditproductbinding3.etName.getText());
                                        String selectedColor2;
                                        if (fragment.isImageMode()) {
                                            selectedColor2 = null;
                                        } else {
                                            ColorAdapter adapter = fragment.colorsAdapter;
                                            if (adapter == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                                                throw null;
                                            }
                                            selectedColor2 = adapter.getSelectedColor();
                                        }
                                        FragmentEditProductBinding fragmenteditproductbinding4 = (FragmentEditProductBinding) fragment.binding;
                                        Intrinsics.checkNotNull(fragmenteditproductbinding4);
                                        i = Integer.parseInt(String.valueOf(fragmenteditproductbinding4.etPrice.getText()));
                                        Product product2 = fragment.product;
                                        Intrinsics.checkNotNull(product2);
                                        int j = product2.getId();
                                        Product product4 = new Product(categoryId, productName, null, selectedColor2, null, i, 0, 0, j);
                                        FragmentActivity fragmentactivity2 = fragment.requireActivity();
                                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(editViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateProductCoroutine(editViewModel, product4, fragmentactivity2).invoke(continuation));
                                    }
                                    // Success is reported and the form cleared as soon as the
                                    // coroutine is launched, without waiting for its outcome;
                                    // duration 0 is Toast.LENGTH_SHORT.
                                    Toast toast = Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.msg_success), 0);
                                    toast.show();
                                    fragment.clearForm();
                                    return;
                                }
                                binding = (FragmentEditProductBinding) fragment.binding;
                                Intrinsics.checkNotNull(binding);
                                invalidView = binding.ivProduct;
                                invalidViewName = "binding.ivProduct";
                            }
                            // Color and image failures have no text error slot, so the offending
                            // view is shaken instead and no error text is set.
                            Intrinsics.checkNotNullExpressionValue(invalidView, invalidViewName);
                            FieldShake.shake(invalidView);
                            return;
                        }
                        // A null or blank category lands here, with error_category in place of
                        // error_empty.
                        binding = (FragmentEditProductBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        errorLayout = binding.inputCategory;
                        errorRes = R.string.error_category;
                    }
                }
                // Shared exit for the three text-field failures: errorLayout and errorRes were set
                // by whichever check failed.
                errorLayout.setError(fragment.getString(errorRes));
                return;
            }
            case 5: {
                // Builds a new manager from the name, password and checked roles, checks the name
                // and password, and either passes the failures on or inserts the manager.
                ManagerEditFragment fragment = (ManagerEditFragment) this.target;
                i = ManagerEditFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ManagersViewModel managersViewModel = (ManagersViewModel) fragment.viewModel.getValue();
                FragmentEditManagerBinding fragmenteditmanagerbinding = (FragmentEditManagerBinding) fragment.binding;
                Intrinsics.checkNotNull(fragmenteditmanagerbinding);
                String managerName = String.valueOf(fragmenteditmanagerbinding.etName.getText());
                FragmentEditManagerBinding fragmenteditmanagerbinding2 = (FragmentEditManagerBinding) fragment.binding;
                Intrinsics.checkNotNull(fragmenteditmanagerbinding2);
                String password = String.valueOf(fragmenteditmanagerbinding2.etPassword.getText());
                FragmentEditManagerBinding fragmenteditmanagerbinding3 = (FragmentEditManagerBinding) fragment.binding;
                Intrinsics.checkNotNull(fragmenteditmanagerbinding3);
                GridLayout gridlayout = fragmenteditmanagerbinding3.gridRoles;
                Intrinsics.checkNotNullExpressionValue(gridlayout, "binding.gridRoles");
                // Names of the role items checked in the grid
                kotlin.sequences.Sequence children = androidx.core.view.ViewGroupKt.getChildren(gridlayout);
                kotlin.sequences.Sequence roleItems = kotlin.sequences.SequencesKt.map(children, RoleItemViewCaster.INSTANCE);
                kotlin.sequences.Sequence selectedItems = kotlin.sequences.SequencesKt.filter(roleItems, RoleItemSelectedGetter.INSTANCE);
                kotlin.sequences.Sequence roleNames = kotlin.sequences.SequencesKt.map(selectedItems, RoleItemNameGetter.INSTANCE);
                // filterNotNull drops role items with no name, so only named, checked roles reach
                // the permission map.
                Iterable iterable = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filterNotNull(roleNames));
                managersViewModel.getClass();
                ValidationResult validationresult;
                // Only an empty string fails here and for the password below; a value made of
                // spaces passes, because length is checked, not blankness.
                if (managerName.length() == 0) {
                    validationresult = new ValidationResult(false, Integer.valueOf(R.string.error_field_empty));
                } else {
                    validationresult = new ValidationResult();
                }
                ValidationResult validationresult2;
                if (password.length() == 0) {
                    validationresult2 = new ValidationResult(false, Integer.valueOf(R.string.error_password_empty));
                } else {
                    validationresult2 = new ValidationResult();
                }
                // Both checks always run, and both results are kept so both can be passed on
                // together.
                List list = kotlin.collections.CollectionsKt.listOf(new ValidationResult[]{validationresult, validationresult2});
                boolean hasError = false;
                // A failure in either result sets hasError; for example name "a" with an empty
                // password gives [successful, error_password_empty] and hasError true.
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (!((ValidationResult) iterator.next()).successful) {
                            hasError = true;
                            break;
                        }
                    }
                }
                if (hasError) {
                    // On failure SubmitDataContinuation is launched with both results and null for
                    // its last argument, and no manager is built.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(managersViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubmitDataContinuation(managersViewModel, validationresult, validationresult2, null));
                } else {
                    managersViewModel.validation.setValue(new ValidationLimits(null, 3));
                    // The map's initial capacity is the role count but at least 16; for example 3
                    // roles give 16 and 20 roles give 20.
                    int k = ((java.util.Collection) iterable).size();
                    k = k >= 16 ? k : 16;
                    Map map = new LinkedHashMap<>(k);
                    for (Object role : iterable) {
                        // Each checked role maps to true; unchecked roles are absent, and a
                        // repeated role name leaves a single entry.
                        map.put(role, Boolean.TRUE);
                    }
                    // The manager is stamped with the current time from Calendar.getInstance();
                    // the two booleans and the trailing 0 are the same for every manager created
                    // here.
                    Manager man = new Manager(managerName, password, map, true, false, java.util.Calendar.getInstance().getTime(), 0);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(managersViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InsertManagerCoroutine(managersViewModel, man).invoke(continuation));
                }
                return;
            }
            case 6: {
                ManagersFragment fragment = (ManagersFragment) this.target;
                i = ManagersFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ManagersFragmentBinding managersfragmentbinding = (ManagersFragmentBinding) fragment.binding;
                Intrinsics.checkNotNull(managersfragmentbinding);
                // Two-pane layout shows the editor beside the list
                if (managersfragmentbinding.detailsView != null) {
                    // The child fragment manager is used so the editor is placed in this
                    // fragment's own details_view container.
                    FragmentManager fragmentmanager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentmanager, "childFragmentManager");
                    androidx.fragment.app.FragmentTransaction transaction = fragmentmanager.beginTransaction();
                    // Both branches hand the editor a null manager, so the side pane and the
                    // navigated screen start from the same argument.
                    Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair<>("manager", null));
                    // replace swaps out any editor already in details_view, so repeated taps leave
                    // a single editor there.
                    transaction.setReorderingAllowed(true);
                    transaction.replace(R.id.details_view, ManagerEditFragment.class, bundle);
                    transaction.commit();
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(new ManagersFragmentToManagerEditAction(null));
                }
                return;
            }
            case 7: {
                ManagersLoginFragment fragment = (ManagersLoginFragment) this.target;
                i = ManagersLoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity2 = fragment.requireActivity();
                com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity2, 0);
                String message = fragment.getString(R.string.confirm_reset_password);
                builder.setMessage(message);
                // Decline only dismisses; accept hands the fragment to DialogClickListener with
                // action 0, so nothing happens until the user accepts.
                builder.setNegativeButton(fragment.getString(R.string.decline), new DismissDialogListener(2));
                builder.setPositiveButton(fragment.getString(R.string.accept), new DialogClickListener(0, fragment));
                builder.show();
                return;
            }
            case 8: {
                KitchenPrinterSheet sheet = (KitchenPrinterSheet) this.target;
                i = KitchenPrinterSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                SheetKitchenPrinterBinding kitchenprinterbinding = (SheetKitchenPrinterBinding) sheet.binding;
                Intrinsics.checkNotNull(kitchenprinterbinding);
                String printerIp = String.valueOf(kitchenprinterbinding.etIp.getText());
                SheetKitchenPrinterBinding kitchenprinterbinding2 = (SheetKitchenPrinterBinding) sheet.binding;
                Intrinsics.checkNotNull(kitchenprinterbinding2);
                // An empty or non-numeric port falls back to 9100; for example "abc" gives 9100
                // and "9101" gives 9101. The IP text is used as typed.
                Integer integer = kotlin.text.StringsKt.toIntOrNull(String.valueOf(kitchenprinterbinding2.etPort.getText()));
                i = integer == null ? 9100 : integer.intValue();
                // The test page is the line "Connected Successfully." repeated 20 times, encoded
                // as UTF-8 bytes.
                byte[] testPage = kotlin.text.StringsKt.repeat("Connected Successfully.\n", 20).getBytes(kotlin.text.Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(testPage, "this as java.lang.String).getBytes(charset)");
                // start() is called without waiting, and no result or error is passed back to the
                // sheet here.
                new SocketSender(printerIp, i, testPage).start();
                return;
            }
            case 9: {
                SettingsSheet sheet = (SettingsSheet) this.target;
                i = SettingsSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // binding is read once here and reused below for the name, location and phone
                // fields.
                SheetSettingsBinding settingsbinding = (SheetSettingsBinding) sheet.binding;
                Intrinsics.checkNotNull(settingsbinding);
                // A blank phone skips the format check, so the phone may be left empty; any other
                // text must match the pattern.
                if (!kotlin.text.StringsKt.isBlank(String.valueOf(settingsbinding.etPhone.getText()))) {
                    String phone = kotlin.text.StringsKt.trim(String.valueOf(settingsbinding.etPhone.getText())).toString();
                    // Accepts exactly 11 digits: 07, then a digit from 3 to 9, then eight more;
                    // for example 07712345678 passes and the 10-digit 0771234567 fails.
                    Pattern pattern = Pattern.compile("^07[3-9][0-9]{8}$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    // The pattern sees the trimmed text, the same as the saved phone.
                    if (!pattern.matcher(phone).matches()) {
                        SheetSettingsBinding settingsbinding2 = (SheetSettingsBinding) sheet.binding;
                        Intrinsics.checkNotNull(settingsbinding2);
                        settingsbinding2.inputPhone.setError(sheet.getString(R.string.error_phone));
                        // On a bad phone the sheet stays open and nothing is saved.
                        return;
                    }
                }
                SheetSettingsBinding settingsbinding3 = (SheetSettingsBinding) sheet.binding;
                Intrinsics.checkNotNull(settingsbinding3);
                // Reached when the phone is blank or valid; any earlier phone error is cleared
                // before saving.
                settingsbinding3.inputPhone.setError(null);
                SettingsViewModel settingsviewmodel = (SettingsViewModel) sheet.viewModel.getValue();
                // Name, address and phone are each trimmed before they are stored.
                String name = kotlin.text.StringsKt.trim(String.valueOf(settingsbinding.etName.getText())).toString();
                String address = kotlin.text.StringsKt.trim(String.valueOf(settingsbinding.etLocation.getText())).toString();
                String phone = kotlin.text.StringsKt.trim(String.valueOf(settingsbinding.etPhone.getText())).toString();
                PreferencesHolder settingsRepository = settingsviewmodel.settingsRepository;
                AppScheduler preferencesHolder = settingsRepository.preferencesManager;
                // The ReceiptText from receiptText() has its title, subtitle and note overwritten
                // and is saved back under User_Key_V2, so its other fields keep the values
                // receiptText() returned.
                ReceiptText user = preferencesHolder.receiptText();
                user.title = name;
                user.subtitle = address;
                user.note = phone;
                PreferencesStorage.save(preferencesHolder.preferences, "User_Key_V2", user);
                sheet.dismiss();
                return;
            }
            default: {
                // Every action code not matched above lands here, so an unknown code casts target
                // to StatsTypeSheet.
                StatsTypeSheet sheet = (StatsTypeSheet) this.target;
                i = StatsTypeSheet.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Writes LAST_MONTH under KEY into the saved state of the previous back-stack
                // entry, where the screen below can read it after this sheet is dismissed.
                androidx.navigation.fragment.NavHostFragment.findNavController(sheet).getPreviousBackStackEntry().getSavedStateHandle().set("KEY", "LAST_MONTH");
                sheet.dismiss();
                return;
            }
        }
    }
}
