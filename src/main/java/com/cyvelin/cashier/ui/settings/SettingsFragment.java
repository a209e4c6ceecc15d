package com.cyvelin.cashier.ui.settings;

import kotlinx.coroutines.flow.FlowKt;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.r_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider.Factory;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.workers.BackupWorker;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.ui.custom.PremiumButton;
import com.google.android.material.button.MaterialButton;

import backup.DatabaseBackup;

import e.b_2;
import e.c_2;

import f1.u_2;

import f2.q;

import work.progress.g_2;

import h1.f;
import h1.m_2;
import h1.w_2;
import h1.y_2;

import app.settings.coroutines.HiltSettingsFragmentBase;
import app.settings.coroutines.SettingsResultHandler;
import app.settings.coroutines.BackupExportHandler;
import app.settings.coroutines.SettingsActionClickListener;
import settings.SettingsFlowBlock;
import app.settings.coroutines.SettingsItemClickListener;
import app.settings.coroutines.SettingsSheetClickListener;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import app.ui.binding.SettingsLayoutBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import x1.k_2;
import x1.l_2;

/**
 * Settings screen with backup export and import, printers, language, table count and logout. It
 * observes the backup work request by id, and its SettingsViewModel is scoped to this fragment,
 * apart from the one in KitchenPrinterSheet.
 */
public final class SettingsFragment extends HiltSettingsFragmentBase<SettingsLayoutBinding> {
    public static final int DEFAULT_VALUE;
    public AppDatabase appDatabase;
    public DatabaseBackup databaseBackup;
    public final ViewModelLazy viewModel$delegate;
    public final r_2 openDocumentLauncher;
    public final r_2 createDocumentLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both document launchers are created here, once per fragment instance, alongside the lazy
     * ViewModel.
     */
    public SettingsFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(ownerProvider), new ViewModelFactoryProvider(ownerProvider, this));
        c_2 openContract = new c_2();
        this.openDocumentLauncher = (r_2) this.X(new SettingsResultHandler(this), openContract);
        b_2 createContract = new b_2();
        this.createDocumentLauncher = (r_2) this.X(new BackupExportHandler(this), createContract);
    }

    /**
     * The work-state query is built and registered before any click listener is set. An unknown
     * table name throws midway and leaves every listener below unset.
     */
    @Override
    public final void Q(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observe the state of the backup work request
        l_2 workManager = l_2.d(Y());
        // Only the request whose id is in BackupWorker.backupRequest is watched. Work enqueued
        // under any other id is not seen here.
        UUID backupId = BackupWorker.backupRequest.a;
        Intrinsics.checkNotNullExpressionValue(backupId, "backupRequest.id");
        q workSpecDao = workManager.c.x();
        // The id list always holds one element, so the IN clause gets one placeholder and size is
        // 1.
        List ids = Collections.singletonList(backupId.toString());
        f2.s_2 workSpecDaoImpl = (f2.s_2) workSpecDao;
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (");
        int size = ids.size();
        f.b(builder, size);
        String sql = builder.append(")").toString();
        TreeMap<Integer, w_2> queryPool = w_2.y;
        // The argument count equals the number of ids; adding 0 reserves no extra arguments.
        w_2 query = w_2.a_2.a(sql, size + 0);
        // SQL bind positions are 1-based and follow placeholder order, so argIndex starts at 1 and
        // advances once per id.
        int argIndex = 1;
        for (String id : (List<String>) ids) {
            // This branch is never taken here, because the only id comes from UUID.toString(),
            // which does not return null.
            if (id == null) {
                query.y(argIndex);
            } else {
                query.g0(id, argIndex);
            }
            argIndex++;
        }
        m_2 tracker = workSpecDaoImpl.a.e;
        // Every name, once resolved, must be a known table, or the loop below throws.
        String[] tableNames = {"WorkTag", "WorkProgress", "workspec"};
        f2.r_2 computeFunction = new f2.r_2(workSpecDaoImpl, query);
        u_2 liveDataContainer = tracker.j_2;
        String[] resolvedNames = tracker.d(tableNames);
        for (String tableName : resolvedNames) {
            Map tableIds = tracker.d;
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // Locale.US keeps the lowercasing independent of the device locale. For example,
            // Turkish rules would turn "I" into a dotless i and miss the key.
            String lowerName = tableName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            // An unknown name throws IllegalArgumentException before any tracking object is
            // created.
            if (!tableIds.containsKey(lowerName)) {
                String message = gb.m_2.a("There is no table with name ", tableName);
                throw new IllegalArgumentException(message.toString());
            }
        }
        y_2 trackingLiveData = new y_2<>((h1.r_2) liveDataContainer.r, liveDataContainer, computeFunction, resolvedNames);
        k_2 mapper = new k_2();
        i2.a_2 taskExecutor = workManager.d;
        Object lock = new Object();
        // A new lock and container are made on every call, so each view gets its own observation
        // chain.
        a0_2 workInfoLiveData = new a0_2<>();
        g_2 sourceObserver = new g_2(taskExecutor, lock, mapper, workInfoLiveData);
        a0_2.a_2 source = new a0_2.a_2<>(trackingLiveData, sourceObserver);
        a0_2.a_2 existingSource = (a0_2.a_2) workInfoLiveData.l.d(trackingLiveData, source);
        // A source may be added again only with the same observer. Pairing it with a different
        // observer throws.
        if (existingSource != null && existingSource.r != sourceObserver) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        // A newly added source is attached immediately only when workInfoLiveData.c is above zero.
        // Otherwise it stays registered without being attached here.
        if (existingSource == null && workInfoLiveData.c > 0) {
            trackingLiveData.e(source);
        }
        workInfoLiveData.d(Y(), new androidx.fragment.app.a0_2(9, this));
        ((SettingsLayoutBinding) this.viewBinding).btnExportBackup.setOnClickListener(new SettingsActionClickListener(this, 0));
        ((SettingsLayoutBinding) this.viewBinding).btnImportBackup.setOnClickListener(new SettingsItemClickListener(this, 0));
        ((SettingsLayoutBinding) this.viewBinding).btnChangeInfo.setOnClickListener(new SettingsSheetClickListener(this, 0));
        ((SettingsLayoutBinding) this.viewBinding).btnKitchenPrinter.setOnClickListener(new SettingsActionClickListener(this, 1));
        ((SettingsLayoutBinding) this.viewBinding).btnLang.setOnClickListener(new SettingsItemClickListener(this, 1));
        ((SettingsLayoutBinding) this.viewBinding).btnTablesCount.setOnClickListener(new SettingsSheetClickListener(this, 1));
        // The button is GONE, taking no space, whenever com.onesignal.o0_2.o() returns true, and
        // visible otherwise. Its click listener below is set either way.
        PremiumButton btnBluetoothPrinter = ((SettingsLayoutBinding) this.viewBinding).btnBluetoothPrinter;
        Intrinsics.checkNotNullExpressionValue(btnBluetoothPrinter, "binding.btnBluetoothPrinter");
        btnBluetoothPrinter.setVisibility(com.onesignal.o0_2.o() ? View.GONE : View.VISIBLE);
        ((SettingsLayoutBinding) this.viewBinding).btnExportBackupOnline.setOnClickListener(new SettingsActionClickListener(this, 2));
        ((SettingsLayoutBinding) this.viewBinding).btnBluetoothPrinter.setOnClickListener(new SettingsItemClickListener(this, 2));
        ((SettingsLayoutBinding) this.viewBinding).tvLogout.setOnClickListener(new SettingsSheetClickListener(this, 2));
        SettingsViewModel model = getViewModel();
        // Each result of the ViewModel's settings flow goes to a SettingsResultHandler, the same
        // handler type given to the open-document launcher.
        collectFlow(FlowKt.flow(new SettingsFlowBlock(model, null)), new SettingsResultHandler(this));
    }

    /**
     * The first call creates the ViewModel, so this must not run before the fragment is attached.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, SettingsLayoutBinding> getBindingInflater() {
        return SettingsFragment.BindingInflater.INSTANCE;
    }

    /**
     * Function reference of arity 3 (inflater, parent, attach flag), the same shape as the sheet's
     * inflater.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(3, SettingsLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentSettingsBinding;", 0);
        }

        @Override
        public final Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // The view is inflated unattached and added by hand, so parent must be non-null
            // whenever attachToParent is true.
            View view = inflater.inflate(R.layout.fragment_settings, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
            // missingId is assigned before each lookup, so the exception names the first absent
            // view in this order. btn_activate_calls is checked first, though the binding does not
            // keep it.
            int missingId = R.id.btn_activate_calls;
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
                                                            // The root must be a ConstraintLayout. The binding
                                                            // takes eleven child views in exactly this
                                                            // constructor order.
                                                            return new SettingsLayoutBinding((ConstraintLayout) view,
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
            // For example, if btn_lang is absent after every earlier lookup succeeded, the message
            // ends in btn_lang's resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class OwnerProvider extends Lambda implements Function0<Fragment> {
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

    /**
     * Prefers the owner's default factory and falls back to the fragment's. Both are this
     * fragment, since OwnerProvider returns it.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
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
            HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory)owner : null;
            if (factoryOwner != null) {
                ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
            }

            Factory factory = ownerFactory;
            if (ownerFactory == null) {
                factory = this.val$s.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * The store comes from the owner, this fragment, so the ViewModel is kept as long as that
     * store keeps it.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
        public final Function0 val$r;

        public ViewModelStoreProvider(OwnerProvider ownerProducer) {
            super(0);
            this.val$r = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // Throws ClassCastException if the owner is not a ViewModelStoreOwner.
            ViewModelStore store = ((ViewModelStoreOwner)this.val$r.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
