/*
 * Hosts the cashier's main screen. It loads the manager from the launching intent, hooks the
 * toolbar and bottom navigation to the NavController, and picks how receipts reach a printer. When
 * PosDevice.isPosDevice() is true, a built-in printer driver is installed into ReceiptPrinter.
 * Otherwise a saved Bluetooth MAC makes onStart bind BluetoothService and listen for ACL link
 * broadcasts, and the connected service arrives in onServiceConnected. sendToPrinter writes
 * through that service's socket, and disconnectPrinter or onDestroy tear the binding down, with
 * printerBound and bluetoothService recording what is left to undo. MainViewModel holds
 * preferences, connection state and the manager.
 */
package com.cyvelin.cashier.ui.main;

import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.main.jobs.BluetoothEnableCallback;
import app.main.jobs.ClickHandler;
import app.main.jobs.DestinationChangeListener;
import app.main.jobs.EventHandler;
import app.main.jobs.InjectableActivity;
import app.main.jobs.StatusObserver;
import app.main.jobs.UserStatusTask;

import app.printing.BluetoothEvent;
import printing.ConnectThread;
import app.printing.ReceiptBitmaps;

import app.base.ui.FalseSupplierHolder;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.common.printing.bluetooth.BluetoothService;
import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.cyvelin.cashier.model.local.enums.Roles;
import com.cyvelin.cashier.model.local.models.Manager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvelin.core.data.events.Event;

import commands.PrinterCommands;

import com.cyvelin.cashier.databinding.ActivityMainBinding;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.cashier.analytics.AppGlobals;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.cashier.callbacks.ClickDispatcher;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import printer.PrinterPresenter;

import app.model.BluetoothPrinter;
import app.model.KitchenPrinter;

import app.printer.PosDevice;
import app.printer.PrintSizeAction;
import app.printer.Printer;
import app.printer.ReceiptPrinter;

import bluetoothui.EnableBluetoothSheet;

import app.remote.RemoteClient;

import app.preferences.ReceiptText;

import app.view.helpers.UiUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class MainActivity extends InjectableActivity<ActivityMainBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on the first getValue from this activity's ViewModelStore with the default factory
     * and creation extras, so the same MainViewModel instance outlives configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new Function0() {
        @Override
        public final ViewModelStore invoke() {
            ViewModelStore store = MainActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }
    }, new Function0() {
        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = MainActivity.this.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }, new Function0() {
        @Override
        public final CreationExtras invoke() {
            return MainActivity.this.getDefaultViewModelCreationExtras();
        }
    });
    /**
     * Holds the EnableBluetoothSheet, which is built together with its RequestEnableBluetooth
     * callback only on first access.
     */
    public final Lazy lazyBluetoothEnabler;
    public ActivityResultLauncher<Intent> enableBluetoothLauncher;
    public final ActivityResultLauncher<Intent> requestLauncher;
    public final ActivityResultLauncher<String> notificationPermissionLauncher;
    public BluetoothService bluetoothService;
    /**
     * IDs of the four top-level destinations, used below as the AppBarConfiguration's top-level
     * set.
     */
    public final LinkedHashSet rootFragments;
    public final ServiceConnection bluetoothConnection;
    public final BroadcastReceiver aclReceiver;
    /**
     * True from onStart's bind and receiver registration until the matching teardown. This lets
     * onDestroy undo a bind even when onServiceConnected never set bluetoothService.
     */
    private boolean printerBound;

    public MainActivity() {
        Integer[] integerArray = {R.id.homeFragment, R.id.editFragment,
                R.id.tablesFragment, R.id.servicesFragment};
        // mapCapacity(4) sizes the set to hold the four IDs without rehashing.
        LinkedHashSet destinations = new LinkedHashSet<>(MapsKt.mapCapacity(4));

        for (int index = 0; index < 4; ++index) {
            destinations.add(integerArray[index]);
        }

        this.rootFragments = destinations;
        final class EnableListenerFactory extends Lambda implements Function0 {
            public EnableListenerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new EnableBluetoothSheet(new RequestEnableBluetooth(MainActivity.this));
            }
        }

        EnableListenerFactory enablerFactory = new EnableListenerFactory();
        // The default lazy mode is synchronized, so even concurrent first reads build a single
        // sheet.
        this.lazyBluetoothEnabler = LazyKt.lazy(enablerFactory);
        StartActivityForResult startActivityForResultContract = new StartActivityForResult();
        // Result launchers must be registered before the activity reaches STARTED. Registering
        // them during construction meets that, and lets onCreate launch the notification request
        // at once.
        this.requestLauncher = this.registerForActivityResult(startActivityForResultContract, new EventHandler(this, 0));
        RequestPermission requestPermissionContract = new RequestPermission();
        this.notificationPermissionLauncher = this.registerForActivityResult(requestPermissionContract, new StatusObserver(this));
        StartActivityForResult enableBluetoothContract = new StartActivityForResult();
        this.enableBluetoothLauncher = this.registerForActivityResult(enableBluetoothContract, new BluetoothEnableCallback(this));
        this.bluetoothConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName className, IBinder service) {
                Intrinsics.checkNotNullParameter(className, "className");
                Intrinsics.checkNotNullParameter(service, "service");
                MainActivity activity = MainActivity.this;
                // The cast only succeeds for the in-process binder BluetoothService returns. The
                // service is stored before connect so sendToPrinter and disconnectPrinter can
                // reach it.
                BluetoothService boundService = ((BluetoothService.LocalBinder) service).getService();
                activity.bluetoothService = boundService;
                // The MAC is read from the saved preferences at connect time, so a MAC changed
                // since onStart is the one used.
                String bluetoothMac = activity.getViewModel().preferences.getUserPreferences().printerMac;
                if (bluetoothMac == null) {
                    bluetoothMac = "";
                }

                boundService.connect(bluetoothMac);
                boundService = activity.bluetoothService;
                if (boundService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bluetoothService");
                }

                LiveData events = boundService.events;
                Intrinsics.checkNotNullParameter(events, "<this>");
                // Observed with this activity as lifecycle owner, so the events stop being
                // delivered when the activity is destroyed; EventHandler mode 2 handles them.
                events.observe(activity, new EventHandler(activity, 2));
            }

            @Override
            public final void onServiceDisconnected(ComponentName arg0) {
                Intrinsics.checkNotNullParameter(arg0, "arg0");
            }
        };
        this.aclReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null) {
                    // The hash switch only narrows the action; each case still checks equals, so
                    // only the exact ACL action string changes the connected state.
                    switch (action.hashCode()) {
                        case -301431627:
                            if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                                // A newly linked device marks the view model connected and gives a
                                // vibration as feedback.
                                MainActivity.this.getViewModel().setConnected(true);
                                View rootView = MainActivity.this.getBinding().getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                UiUtils.vibrate(rootView);
                            }
                            break;
                        case 1821585647:
                            if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                                MainActivity.this.getViewModel().setConnected(false);
                            }
                    }
                }

            }
        };
    }

    /**
     * Sends nothing and returns quietly when no service is bound, the service has no connect
     * thread, or its socket is null or not connected. For a RECEIPT_80MM_WITH_CUTTER printer the
     * cut command follows the data on the same stream.
     */
    public final void sendToPrinter(byte[] bytes) {

        BluetoothService bluetoothService = this.bluetoothService;
        if (bluetoothService != null) {
            BluetoothPrinter printerConfig = this.getViewModel().getPrinterConfig();
            PrinterType printerType;
            if (printerConfig != null) {
                printerType = printerConfig.type;
            } else {
                printerType = null;
            }
            // With no printer config the type is null, so no cut command is sent.
            final boolean cutReceipt = printerType == PrinterType.RECEIPT_80MM_WITH_CUTTER;
            ConnectThread connection = bluetoothService.connectThread;
            if (connection != null) {
                try {
                    BluetoothSocket socket = connection.getSocket();
                    if (socket != null && socket.isConnected()) {
                        BluetoothSocket connectedSocket = connection.getSocket();
                        OutputStream stream;
                        if (connectedSocket != null) {
                            stream = connectedSocket.getOutputStream();
                        } else {
                            stream = null;
                        }

                        if (stream != null) {
                            stream.write(bytes);
                        }

                        if (cutReceipt && stream != null) {
                            stream.write(PrinterCommands.cutPaper);
                        }
                    }

                    // Reached both after a write and when the socket was not connected, so only an
                    // IOException falls through to the event below.
                    return;
                } catch (IOException e) {
                    // A write failure is reported as ConnectionLost on the service's event stream
                    // instead of being thrown to the caller.
                    bluetoothService.events.setValue(new Event<>(BluetoothEvent.Error.ConnectionLost.INSTANCE));
                }
            }
        }

    }

    /**
     * Closes the printer socket and releases the service and the ACL receiver. Throws if the
     * service was never bound. unregisterReceiver throws if aclReceiver is not registered, so call
     * this only after onStart has registered it. The service is dropped with it, so onDestroy does
     * not disconnect a second time.
     */
    public final void disconnectPrinter() {
        BluetoothService bluetoothService = this.bluetoothService;
        if (bluetoothService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bluetoothService");
        }

        ConnectThread connection = bluetoothService.connectThread;
        if (connection != null) {
            // A failing close is ignored so that the flag reset, unregister and unbind below still
            // run.
            try {
                BluetoothSocket socket = connection.getSocket();
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
            }
        }

        bluetoothService.connecting = false;
        this.unregisterReceiver(this.aclReceiver);
        this.unbindService(this.bluetoothConnection);
        this.bluetoothService = null;
        // Clearing printerBound too keeps onDestroy's else branch from unregistering and unbinding
        // again.
        this.printerBound = false;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no such extra; the edit-tab permission check below is then
        // skipped and the tab keeps its menu state.
        this.getViewModel().manager = (Manager) getIntent().getParcelableExtra("MANAGER_TAG");
        Printer printer;
        // This block runs only when PosDevice.isPosDevice() returns true; the Bluetooth path in the
        // else branches and in onStart is used otherwise.
        if (PosDevice.isPosDevice()) {
            ReceiptPrinter.context = this;
            String brand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
            // Pick the printer driver that matches the device
            if (StringsKt.startsWith(brand, "POSH5", false) || SetsKt.setOf(new String[]{"POS-OS01", "POSP-OS01", "H10", "H10S"}).contains(Build.MODEL)) {
                printer = new PrinterPresenter();
            } else if (Intrinsics.areEqual(brand, "SUNMI")) {
                printer = new RemoteClient();
            } else {
                printer = new RemoteClient();
            }

            // The driver is stored statically before connect, so ReceiptPrinter users see it even
            // while it connects.
            ReceiptPrinter.printer = printer;
            printer.connect(this);
            UiUtils.runDelayed(300L, PrintSizeAction.INSTANCE);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that,
        // registerNotification runs directly; from 33 on, the result goes to StatusObserver.
        if (Build.VERSION.SDK_INT >= 33) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            this.getViewModel().registerNotification();
        }

        ReceiptBitmaps.context = this;
        ReceiptText settings = this.getViewModel().preferences.getUserPreferences();
        String ip = settings.kitchenPrinterIp;
        KitchenPrinter kitchenPrinter;
        // With an IP but no saved type or port, the printer becomes KitchenPrinter(ip, 9100,
        // "xprinter"). With no IP, AppGlobals.kitchenPrinter is left as it was.
        if (ip == null) {
            kitchenPrinter = null;
        } else {
            String printerModel = settings.kitchenPrinterType;
            if (printerModel == null) {
                printerModel = "xprinter";
            }

            Integer port = settings.kitchenPrinterPort;
            int portNumber = port != null ? port : 9100;
            kitchenPrinter = new KitchenPrinter(ip, portNumber, printerModel);
        }

        if (kitchenPrinter != null) {
            AppGlobals.kitchenPrinter = kitchenPrinter;
        }

        FragmentContainerView fragmentContainerView = this.getBinding().fragmentContainerView;
        Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "binding.fragmentContainerView");
        // Runs before the getNavController calls below that the toolbar and bottom navigation
        // setup rely on.
        this.initNavController(fragmentContainerView);
        MaterialToolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        LinkedHashSet topLevelDestinationIds = this.rootFragments;
        Intrinsics.checkNotNullParameter(topLevelDestinationIds, "rootFragments");
        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives the activity's action bar.
        this.getDelegate().setSupportActionBar(toolbar);
        HashSet destinationIds = new HashSet();
        destinationIds.addAll(topLevelDestinationIds);
        // The four root destinations count as top level, so no Up arrow shows on them. The
        // configuration is kept in the delegate field and read back below.
        this.delegate = new AppBarConfiguration.Builder(destinationIds).setFallbackOnNavigateUpListener(new FalseSupplierHolder()).build();
        NavController navController = this.getNavController();
        AppBarConfiguration appBarConfiguration = this.delegate;
        if (appBarConfiguration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
        }

        // The action bar's title and Up button now follow the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        BottomNavigationView bottomNavigationView = this.getBinding().bottomNavigationView;
        NavController bottomNavController = this.getNavController();
        Intrinsics.checkNotNullParameter(bottomNavigationView, "<this>");
        // Tapping a tab navigates to its destination, and the selected tab follows the destination.
        NavigationUI.setupWithNavController(bottomNavigationView, bottomNavController);
        FloatingActionButton fab = this.getBinding().fab;
        Menu menu = bottomNavigationView.getMenu();
        // With a fab, menu item index 2 is disabled so it cannot be selected; without one, the
        // placeholder item is removed instead.
        if (fab != null) {
            menu.getItem(2).setEnabled(false);
        } else {
            menu.removeItem(R.id.placeholder);
        }

        Manager manager = this.getViewModel().manager;
        if (manager != null) {
            // The edit tab is enabled only when the manager holds the CAN_EDIT_MENU role by name.
            MenuItem item = this.getBinding().bottomNavigationView.getMenu().findItem(R.id.editFragment);
            item.setEnabled(manager.hasPermission(Roles.CAN_EDIT_MENU.name()));
        }

        this.getNavController().addOnDestinationChangedListener(new DestinationChangeListener(this));
        MainViewModel viewModel = this.getViewModel();
        viewModel.getClass();
        // The 5000 ms timeout keeps the UserStatusTask block running for five seconds after
        // observation stops. A short gap, such as a configuration change, does not restart it.
        CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new UserStatusTask(viewModel)).observe(this, new EventHandler(this, 1));
        if (PosDevice.isPosDevice()) {
            View statusView = this.getBinding().ivStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.ivStatus");
            // Both icons are hidden in this mode.
            statusView.setVisibility(View.GONE);
            View printerView = this.getBinding().ivPrinter;
            Intrinsics.checkNotNullExpressionValue(printerView, "binding.ivPrinter");
            printerView.setVisibility(View.GONE);
        } else {
            boolean hasPrinterMac;
            if (this.getViewModel().preferences.getUserPreferences().printerMac != null) {
                hasPrinterMac = true;
            } else {
                hasPrinterMac = false;
            }

            // With no saved printer MAC, a snackbar offers to connect.
            if (!hasPrinterMac) {
                View rootView = this.getBinding().getRoot();
                Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.connect_to_bluetooth_printer), Snackbar.LENGTH_LONG);
                if (this.getBinding().fab != null) {
                    View anchorView = this.getBinding().bottomNavigationView;
                    // Anchored to the bottom bar, so the snackbar shows above it.
                    snackbar.setAnchorView(anchorView);
                }

                ClickDispatcher connectAction = new ClickDispatcher(13, this);
                CharSequence actionText = rootView.getResources().getText(R.string.connect);
                // The action button opens the Bluetooth printer screen.
                snackbar.setAction(actionText, connectAction);
                snackbar.show();
            }

            // Starts in the disconnected state until an ACL_CONNECTED broadcast reports a link.
            this.getViewModel().setConnected(false);
            this.getViewModel().connectionEventLive.observe(this, new StatusObserver(this));
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only the Bluetooth path binds here; the built-in printer was already connected in
        // onCreate.
        if (!PosDevice.isPosDevice()) {
            boolean hasPrinterMac;
            if (this.getViewModel().preferences.getUserPreferences().printerMac != null) {
                hasPrinterMac = true;
            } else {
                hasPrinterMac = false;
            }

            if (hasPrinterMac) {
                // The bind and the receiver registration happen on every start while a MAC is saved.
                this.bindService(new Intent(this, BluetoothService.class), this.bluetoothConnection, Context.BIND_AUTO_CREATE);
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
                filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
                this.registerReceiver(this.aclReceiver, filter);
                // Marks the bind and registration so onDestroy can undo them even if the service
                // never connects.
                this.printerBound = true;
            }

            // The printer icon is shown, with ClickHandler mode 0 on click, only when a printer
            // config exists.
            if (this.getViewModel().getPrinterConfig() != null) {
                View printerView = this.getBinding().ivPrinter;
                Intrinsics.checkNotNullExpressionValue(printerView, "binding.ivPrinter");
                printerView.setVisibility(View.VISIBLE);
                printerView = this.getBinding().ivPrinter;
                printerView.setOnClickListener(new ClickHandler(this, 0));
            }
        }

    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A connected service is torn down through disconnectPrinter. The else branch covers a
        // bind from onStart whose onServiceConnected never ran, leaving bluetoothService null.
        if (!PosDevice.isPosDevice() && this.bluetoothService != null) {
            this.disconnectPrinter();
        } else if (this.printerBound) {
            this.unregisterReceiver(this.aclReceiver);
            this.unbindService(this.bluetoothConnection);
            this.printerBound = false;
        }

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns false when the NavController has no destination to go up to.
        return this.getNavController().navigateUp();
    }

    @Override
    public final Function1<LayoutInflater, ActivityMainBinding> getBindingInflater() {
        // Hands the base class the shared inflater that builds this activity's binding.
        return ActivityMainInflater.INSTANCE;
    }
}
