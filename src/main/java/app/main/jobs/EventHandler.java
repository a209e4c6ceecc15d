/*
 * Reacts on MainActivity to LiveData observer events and to an activity result. Subscription
 * events either navigate to a global expired or need-internet sheet or, for a near-end state, set
 * a day-count subtitle on the toolbar. Bluetooth events either launch the system enable-Bluetooth
 * request or show a failure dialog and snackbar. Each event is read through
 * getContentIfNotHandled(), and a null result makes the handler do nothing.
 */
package app.main.jobs;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.core.data.events.Event;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.printing.BluetoothEvent;
import app.view.helpers.UiUtils;
import subscription.AlmostFinished;
import subscription.NoExpiry;
import subscription.Recurring;
import subscription.SubscriptionState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two observers. kind 1 handles subscription events and any other value handles
 * Bluetooth events, while onActivityResult() handles an activity result.
 */
public final class EventHandler
        implements ActivityResultCallback<ActivityResult>, Observer<Object> {


    public final int kind;

    public final MainActivity activity;

    public EventHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        MainActivity mainActivity = this.activity;
        ActivityResult result = o;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; a cancelled (0) or any other result code is ignored, so the
        // view model hears only about success.
        if (result.getResultCode() == -1) {
            mainActivity.getViewModel().onActivityResultOk(true);
        }
    }



    @Override
    public final void onChanged(Object o) {
        // The cast of o is unchecked; an observer built with the wrong kind for its stream would
        // throw ClassCastException at the cast to SubscriptionState or BluetoothEvent.
        switch (this.kind) {
            case 1: {
                MainActivity mainActivity = this.activity;
                Event<? extends SubscriptionState> event = (Event) o;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SubscriptionState contentIfNotHandled = (SubscriptionState) event.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    ActionOnlyNavDirections directions;
                    // Expired and NeedInternet are singletons, so areEqual matches them by
                    // identity; each picks a global action that is used at the navigate call
                    // below.
                    if (Intrinsics.areEqual(contentIfNotHandled, SubscriptionState.Expired.INSTANCE)) {
                        directions = new ActionOnlyNavDirections(R.id.action_global_expiredSheet);
                    } else if (Intrinsics.areEqual(contentIfNotHandled, SubscriptionState.NeedInternet.INSTANCE)) {
                        directions = new ActionOnlyNavDirections(R.id.action_global_needInternetSheet);
                    } else {
                        // Of the remaining states only AlmostFinished sets a subtitle; NoExpiry,
                        // Recurring and anything else return without navigating and leave the
                        // current subtitle in place.
                        if (!Intrinsics.areEqual(contentIfNotHandled, NoExpiry.instance) && !(contentIfNotHandled instanceof Recurring) && contentIfNotHandled instanceof AlmostFinished) {
                            AlmostFinished almostFinished = (AlmostFinished) contentIfNotHandled;
                            String str;
                            Toolbar toolbar = mainActivity.getBinding().toolbar;
                            Integer num = almostFinished.daysLeft;
                            // Zero days selects the fixed subtitle. Any other count builds the
                            // text from a prefix, the count and a suffix, so daysLeft 3 gives the
                            // prefix followed by "3" and then the suffix.
                            if (num != null && num == 0) {
                                str = "الاشتراك ينتهي اليوم";
                            } else {
                                StringBuilder subtitleBuilder = new StringBuilder();

                                subtitleBuilder.append("ينتهي الاشتراك خلال ");
                                subtitleBuilder.append(almostFinished.daysLeft);
                                subtitleBuilder.append(" يوم");
                                str = subtitleBuilder.toString();
                            }

                            toolbar.setSubtitle(str);
                            return;
                        }
                        return;
                    }
                    // Only the Expired and NeedInternet branches reach this navigate call.
                    mainActivity.getNavController().navigate(directions);
                }
                return;
            }

            default: {
                MainActivity mainActivity = this.activity;
                Event<? extends BluetoothEvent> event = (Event) o;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BluetoothEvent contentIfNotHandled = (BluetoothEvent) event.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    // NotEnabled launches the system request to turn Bluetooth on; its outcome
                    // goes to whatever callback enableBluetoothLauncher was registered with.
                    if (Intrinsics.areEqual(contentIfNotHandled, BluetoothEvent.NotEnabled.INSTANCE)) {
                        int defaultIndex = MainActivity.DEFAULT_INDEX;
                        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        mainActivity.enableBluetoothLauncher.launch(enableBtIntent);
                        return;
                    } else if (contentIfNotHandled instanceof BluetoothEvent.ConnectionError) {
                        BluetoothEvent.ConnectionError error = (BluetoothEvent.ConnectionError) contentIfNotHandled;
                        int defaultIndex = MainActivity.DEFAULT_INDEX;
                        // Failed reports the error twice: a dialog with the failed title and
                        // message, and a red snackbar on the app bar layout with the same message
                        // text.
                        if (Intrinsics.areEqual(error, BluetoothEvent.ConnectionError.Failed.INSTANCE)) {

                            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity, 0);
                            String resources = mainActivity.getResources().getString(R.string.failed);
                            dialogBuilder.setTitle(resources);
                            String string = mainActivity.getResources().getString(R.string.failed_connecting_bluetooth);
                            dialogBuilder.setMessage(string);
                            dialogBuilder.show();
                            AppBarLayout appBarLayout = mainActivity.getBinding().appBarLayout;
                            Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarLayout");
                            String string2 = mainActivity.getString(R.string.failed_connecting_bluetooth);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.failed_connecting_bluetooth)");
                            UiUtils.showRedSnackbar(appBarLayout, string2, true);
                            return;
                        } else if (!Intrinsics.areEqual(error, BluetoothEvent.ConnectionError.Timeout.INSTANCE)) {
                            Intrinsics.areEqual(error, BluetoothEvent.ConnectionError.Disconnected.INSTANCE);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
        }

    }
}
