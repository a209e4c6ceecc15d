/*
 * Settings screen that wires backup, printer, language, table-count, profile and logout actions,
 * and shows the state of a backup WorkManager job. The constructor sets up a lazily created
 * SettingsViewModel in the fragment's own store. It also registers two document launchers, one for
 * choosing a file to open and one for creating a file. onViewCreated observes the backup work by
 * its fixed request id, attaches the click listeners and hides the Bluetooth printer button on POS
 * devices. It then starts a profile request whose results go to a SettingsResultHandler. Views
 * come from BindingInflater, which checks each required id before building the binding.
 */
package com.cyvelin.cashier.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBindings;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.workers.BackupWorker;
import com.cyvelin.cashier.databinding.FragmentSettingsBinding;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.model.netwrok.responses.Profile;
import com.cyvelin.core.data.events.DataEvent;
import com.cyvelin.cashier.ui.custom.PremiumButton;
import com.google.android.material.button.MaterialButton;

import backup.DatabaseBackup;

import app.settings.coroutines.BackupProgressObserver;
import app.settings.coroutines.GetProfileCoroutineKt;
import app.settings.coroutines.HiltSettingsFragmentBase;
import app.settings.coroutines.SettingsResultHandler;
import app.settings.coroutines.BackupExportHandler;
import app.settings.coroutines.SettingsActionClickListener;
import app.settings.coroutines.SettingsItemClickListener;
import app.settings.coroutines.SettingsSheetClickListener;

import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragment extends HiltSettingsFragmentBase<FragmentSettingsBinding> {
    public static final int DEFAULT_FLAG;
    /**
     * This class never assigns appDatabase or backup, so they hold null until something outside it
     * sets them.
     */
    public AppDatabase appDatabase;
    public DatabaseBackup backup;
    /**
     * Lazy holder for the SettingsViewModel. getViewModel is its accessor, and the first access
     * creates the instance.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Both launchers are final and created in the constructor, because an ActivityResultLauncher
     * has to be registered before the fragment reaches the created state. Registering later, for
     * example in onViewCreated, throws an IllegalStateException.
     */
    public final ActivityResultLauncher<String[]> openDocumentLauncher;
    public final ActivityResultLauncher<String> createDocumentLauncher;

    static {
        DEFAULT_FLAG = 0;
    }

    public SettingsFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
        // OpenDocument takes an array of MIME types at launch and returns the chosen document's
        // Uri, or null if the user cancels. SettingsResultHandler receives that result.
        ActivityResultContracts.OpenDocument openContract = new ActivityResultContracts.OpenDocument();
        this.openDocumentLauncher = this.registerForActivityResult(openContract, new SettingsResultHandler(this));
        // CreateDocument takes a suggested file name at launch and returns the new document's Uri,
        // or null on cancel. That result goes to BackupExportHandler.
        ActivityResultContracts.CreateDocument createContract = new ActivityResultContracts.CreateDocument();
        this.createDocumentLauncher = this.registerForActivityResult(createContract, new BackupExportHandler(this));
    }

    /**
     * The work-state observer is registered before any click listener is set.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws here, before any observer or listener is set.
        Intrinsics.checkNotNullParameter(view, "view");
        // Observe the state of the backup work request
        WorkManager workManager = WorkManager.getInstance(requireActivity());
        // Only the request whose id is in BackupWorker.REQUEST is watched. Work enqueued
        // under any other id is not seen here.
        UUID backupId = BackupWorker.Companion.getREQUEST().getId();
        // Guards against a null id before it is used as the key for the work-info LiveData.
        Intrinsics.checkNotNullExpressionValue(backupId, "backupRequest.id");
        // A new LiveData is made on every call, so each view gets its own observation chain.
        LiveData<WorkInfo> workInfoLiveData = workManager.getWorkInfoByIdLiveData(backupId);
        // The observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed, and a later view adds its own observer rather than a second one on an old
        // view. The listeners that follow come from three classes told apart by an index.
        // SettingsActionClickListener serves export (0), kitchen printer (1) and online export
        // (2). SettingsItemClickListener serves import (0), language (1) and Bluetooth printer
        // (2). SettingsSheetClickListener serves change info (0), tables count (1) and logout (2).
        workInfoLiveData.observe(getViewLifecycleOwner(), new BackupProgressObserver(this));
        ((FragmentSettingsBinding) this.binding).btnExportBackup.setOnClickListener(new SettingsActionClickListener(this, 0));
        ((FragmentSettingsBinding) this.binding).btnImportBackup.setOnClickListener(new SettingsItemClickListener(this, 0));
        ((FragmentSettingsBinding) this.binding).btnChangeInfo.setOnClickListener(new SettingsSheetClickListener(this, 0));
        ((FragmentSettingsBinding) this.binding).btnKitchenPrinter.setOnClickListener(new SettingsActionClickListener(this, 1));
        ((FragmentSettingsBinding) this.binding).btnLang.setOnClickListener(new SettingsItemClickListener(this, 1));
        ((FragmentSettingsBinding) this.binding).btnTablesCount.setOnClickListener(new SettingsSheetClickListener(this, 1));
        // The button is GONE, taking no space, on a POS device with a built-in printer, and
        // visible otherwise. Its click listener below is set either way.
        PremiumButton btnBluetoothPrinter = ((FragmentSettingsBinding) this.binding).btnBluetoothPrinter;
        // Throws if the binding has no Bluetooth printer button, before its visibility is changed.
        Intrinsics.checkNotNullExpressionValue(btnBluetoothPrinter, "binding.btnBluetoothPrinter");
        // The device check runs again each time the view is created, so a rebuilt view picks up
        // the result anew rather than keeping an earlier state.
        btnBluetoothPrinter.setVisibility(app.printer.PosDevice.isPosDevice() ? View.GONE : View.VISIBLE);
        ((FragmentSettingsBinding) this.binding).btnExportBackupOnline.setOnClickListener(new SettingsActionClickListener(this, 2));
        ((FragmentSettingsBinding) this.binding).btnBluetoothPrinter.setOnClickListener(new SettingsItemClickListener(this, 2));
        ((FragmentSettingsBinding) this.binding).tvLogout.setOnClickListener(new SettingsSheetClickListener(this, 2));
        // Read once and captured by the lambda below, so the profile request runs against this
        // instance even though the block runs later. The liveData builder starts the block when
        // the LiveData gains an active observer. After the last observer goes inactive, it waits
        // 5000 ms before cancelling the block. A new LiveData is built on each onViewCreated, so
        // every new view starts its own profile request.
        SettingsViewModel model = getViewModel();
        // Each result of the ViewModel's profile request goes to a SettingsResultHandler, the same
        // handler type given to the open-document launcher.
        observeWithViewLifecycle(CoroutineLiveDataKt.<DataEvent<Profile>>liveData(EmptyCoroutineContext.INSTANCE, 5000L, (scope, continuation) -> GetProfileCoroutineKt.getProfileCoroutine(model, scope, continuation)), new SettingsResultHandler(this));
    }

    /**
     * The first call creates the SettingsViewModel or fetches the one already in this fragment's
     * store. Later calls return the same instance. The call needs the fragment to be attached,
     * because the store is read through the fragment.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel)this.viewModel$delegate.getValue();
    }

    /**
     * Returns the shared BindingInflater singleton as the three-argument inflate function for this
     * screen's binding.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsBinding> getBindingInflater() {
        return SettingsFragment.BindingInflater.INSTANCE;
    }

    /**
     * Function reference to FragmentSettingsBinding.inflate, built once as INSTANCE and reused for
     * every view.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(3, FragmentSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentSettingsBinding;", 0);
        }

        @Override
        public final Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            View view = inflater.inflate(R.layout.fragment_settings, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
            int missingId = R.id.btn_activate_calls;
            // btn_activate_calls must exist in the layout, but it is only checked for presence and
            // is not passed into the binding.
            if ((PremiumButton) ViewBindings.findChildViewById(view, R.id.btn_activate_calls) != null) {
                missingId = R.id.btn_bluetooth_printer;
                PremiumButton btnBluetoothPrinter = (PremiumButton) ViewBindings.findChildViewById(view, R.id.btn_bluetooth_printer);
                if (btnBluetoothPrinter != null) {
                    missingId = R.id.btn_change_info;
                    PremiumButton btnChangeInfo = (PremiumButton) ViewBindings.findChildViewById(view, R.id.btn_change_info);
                    if (btnChangeInfo != null) {
                        missingId = R.id.btn_export_backup;
                        PremiumButton btnExportBackup = (PremiumButton) ViewBindings.findChildViewById(view, R.id.btn_export_backup);
                        if (btnExportBackup != null) {
                            missingId = R.id.btn_export_backup_online;
                            PremiumButton btnExportBackupOnline = (PremiumButton) ViewBindings.findChildViewById(view,
                                    R.id.btn_export_backup_online);
                            if (btnExportBackupOnline != null) {
                                missingId = R.id.btn_import_backup;
                                PremiumButton btnImportBackup = (PremiumButton) ViewBindings.findChildViewById(view,
                                        R.id.btn_import_backup);
                                if (btnImportBackup != null) {
                                    missingId = R.id.btn_kitchen_printer;
                                    PremiumButton btnKitchenPrinter = (PremiumButton) ViewBindings.findChildViewById(view,
                                            R.id.btn_kitchen_printer);
                                    if (btnKitchenPrinter != null) {
                                        missingId = R.id.btn_lang;
                                        PremiumButton btnLang = (PremiumButton) ViewBindings.findChildViewById(view,
                                                R.id.btn_lang);
                                        if (btnLang != null) {
                                            missingId = R.id.btn_tables_count;
                                            PremiumButton btnTablesCount = (PremiumButton) ViewBindings.findChildViewById(view,
                                                    R.id.btn_tables_count);
                                            if (btnTablesCount != null) {
                                                missingId = R.id.progress_circular;
                                                ProgressBar progressCircular = (ProgressBar) ViewBindings.findChildViewById(view,
                                                        R.id.progress_circular);
                                                if (progressCircular != null) {
                                                    missingId = R.id.tv_logout;
                                                    MaterialButton tvLogout = (MaterialButton) ViewBindings.findChildViewById(view,
                                                            R.id.tv_logout);
                                                    if (tvLogout != null) {
                                                        missingId = R.id.tv_phone;
                                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_phone);
                                                        if (tvPhone != null) {
                                                            // Reached only when all twelve lookups succeed. The
                                                            // root view must be a ConstraintLayout or the cast
                                                            // throws.
                                                            return new FragmentSettingsBinding((ConstraintLayout) view,
                                                                    btnBluetoothPrinter, btnChangeInfo, btnExportBackup,
                                                                    btnExportBackupOnline, btnImportBackup, btnKitchenPrinter,
                                                                    btnLang, btnTablesCount, progressCircular, tvLogout, tvPhone);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if every button is found but progress_circular is not, missingId is
            // R.id.progress_circular and its full resource name goes into the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Supplies this fragment as the owner, so the store lookup and the factory lookup share it.
     */
    public static final class OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment val$r;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.val$r = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.val$r;
        }
    }

    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Function0 val$r;
        public final Fragment val$s;

        public ViewModelFactoryProvider(OwnerProvider ownerProducer, Fragment fragment) {
            super(0);
            this.val$r = ownerProducer;
            this.val$s = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            Object owner = this.val$r.invoke();
            Factory ownerFactory=null;
            // Uses the owner's default factory when the owner implements
            // HasDefaultViewModelProviderFactory, and otherwise the fragment's. The owner here is
            // this same fragment, so both paths give its factory.
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null;
            if (factoryOwner != null) {
                ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            }

            Factory factory = ownerFactory;
            if (ownerFactory == null) {
                factory = this.val$s.getDefaultViewModelProviderFactory();
            }

            // Throws if no factory was found, so the lazy never receives a null factory.
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Function0 val$r;

        public ViewModelStoreProvider(OwnerProvider ownerProducer) {
            super(0);
            this.val$r = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // Casts the owner to ViewModelStoreOwner, which throws for any other type, and returns
            // that owner's store.
            ViewModelStore store = ((ViewModelStoreOwner)this.val$r.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
