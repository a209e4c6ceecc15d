/*
 * Handles a dialog button click for one of three screens, chosen by the which code given at
 * construction: 0 logs a manager out, 1 deletes the order shown in order details, and 2 runs the
 * settings logout. target must be the matching fragment type, or the cast throws
 * ClassCastException. Other codes do nothing, and the button index passed to onClick is ignored.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.cashier.managers.LogoutCoroutine;
import app.cashier.orders.DeleteOrderCoroutine;
import app.cashier.orders.OrderDeletedCallback;
import app.settings.coroutines.BackupExportHandler;
import app.view.helpers.UiUtils;

import com.cyvelin.cashier.model.local.models.Order;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment;
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment;
import com.cyvelin.cashier.ui.orders.OrdersViewModel;
import com.cyvelin.cashier.ui.settings.SettingsFragment;
import com.cyvelin.cashier.ui.settings.SettingsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Object target;

    public DialogClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        Object object = this.target;
        switch (this.which) {
            case 0: {
                ManagersLoginFragment managersLoginFragment = (ManagersLoginFragment) object;
                int defaultIndex = ManagersLoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(managersLoginFragment, "this$0");
                ManagersViewModel managersViewModel = managersLoginFragment.getViewModel();
                // getClass() here and below serves only to throw NullPointerException on a null
                // view model before any coroutine starts.
                managersViewModel.getClass();
                // Launched in the view model's scope, so the logout keeps running after the dialog
                // closes and stops when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(managersViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LogoutCoroutine(managersViewModel).invoke(continuation));
                return;
            }
            case 1: {
                OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) object;
                Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
                OrdersViewModel ordersViewModel = orderDetailsFragment.getOrdersViewModel();
                Order order = orderDetailsFragment.getOrderArgs().order;
                ordersViewModel.getClass();
                Intrinsics.checkNotNullParameter(order, "order");
                // Deletion is started before the dialog is dismissed; OrderDeletedCallback then
                // runs 300 ms later on UiUtils' delayed runner, rather than waiting for the
                // coroutine to finish.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(ordersViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteOrderCoroutine(ordersViewModel, order).invoke(continuation));
                dialogInterface.dismiss();
                UiUtils.runDelayed(300L, new OrderDeletedCallback(orderDetailsFragment));
                return;
            }
            case 2: {
                SettingsFragment settingsFragment = (SettingsFragment) object;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsViewModel settingsViewModel = settingsFragment.getViewModel();
                settingsViewModel.getClass();
                // The liveData builder starts the logout coroutine when observed through the view
                // lifecycle. Its 5000 ms timeout keeps the block running that long after the last
                // observer leaves, e.g. during a rotation, before cancelling it.
                // BackupExportHandler receives each emitted DataEvent.
                settingsFragment.observeWithViewLifecycle(androidx.lifecycle.CoroutineLiveDataKt.<com.cyvelin.core.data.events.DataEvent<com.cyvelin.core.data.responses.Message>>liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L, (scope, continuation) -> app.settings.coroutines.LogoutCoroutineKt.logoutCoroutine(settingsViewModel, scope, continuation)), new BackupExportHandler(settingsFragment));
                return;
            }
            default: {
            }
        }
    }
}
