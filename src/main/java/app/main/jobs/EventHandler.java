package app.main.jobs;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.c0_2;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.core.data.events.Event;
import com.google.android.material.appbar.AppBarLayout;
import com.onesignal.o0_2;

import app.printing.BluetoothEvent;
import app.ui.binding.MainBinding;
import app.view.helpers.UiUtils;
import subscription.AlmostFinished;
import subscription.NoExpiry;
import subscription.Recurring;
import subscription.SubscriptionState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two observers. kind 1 handles subscription events and any other value handles
 * Bluetooth events, while a() handles an activity result.
 */
public final class EventHandler
        implements androidx.activity.result.b_2, c0_2 {


    public final int kind;

    public final MainActivity activity;

    public EventHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        MainActivity mainActivity = this.activity;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 equals Activity.RESULT_OK; any other result code is ignored.
        if (result.q == -1) {
            mainActivity.getViewModel().onActivityResultOk(true);
        }
    }



    @Override
    public final void e(Object o) {
        switch (this.kind) {
            case 1: {
                MainActivity mainActivity = this.activity;
                Event<? extends SubscriptionState> event = (Event) o;
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                SubscriptionState contentIfNotHandled = (SubscriptionState) event.getContentIfNotHandled();
                // Null content means there is nothing to act on, so no navigation or subtitle
                // change happens.
                if (contentIfNotHandled != null) {
                    b1.a_2 directions;
                    // Only Expired and NeedInternet reach the navigation call below. Every other
                    // state returns first.
                    if (Intrinsics.areEqual(contentIfNotHandled, SubscriptionState.Expired.INSTANCE)) {
                        directions = new b1.a_2(R.id.action_global_expiredSheet);
                    } else if (Intrinsics.areEqual(contentIfNotHandled, SubscriptionState.NeedInternet.INSTANCE)) {
                        directions = new b1.a_2(R.id.action_global_needInternetSheet);
                    } else {
                        // NoExpiry and Recurring leave the toolbar as it is. Only AlmostFinished
                        // sets a subtitle, and the instanceof test alone decides that.
                        if (!Intrinsics.areEqual(contentIfNotHandled, NoExpiry.instance) && !(contentIfNotHandled instanceof Recurring) && contentIfNotHandled instanceof AlmostFinished) {
                            AlmostFinished almostFinished = (AlmostFinished) contentIfNotHandled;
                            String str;
                            Toolbar toolbar = ((MainBinding) mainActivity.getBinding()).toolbar;
                            Integer num = almostFinished.daysLeft;
                            // Only an exact 0 picks the fixed text. Otherwise the number goes
                            // between two fixed parts, e.g. 3 gives "…3…". A null daysLeft is
                            // appended as the text null.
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
                    o0_2.r(directions, mainActivity);
                }
                return;
            }

            default: {
                MainActivity mainActivity = this.activity;
                Event<? extends BluetoothEvent> event = (Event) o;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                BluetoothEvent contentIfNotHandled = (BluetoothEvent) event.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    if (Intrinsics.areEqual(contentIfNotHandled, BluetoothEvent.NotEnabled.INSTANCE)) {
                        int defaultIndex = MainActivity.DEFAULT_INDEX;
                        // This is the same action string as
                        // BluetoothAdapter.ACTION_REQUEST_ENABLE, and the user's answer returns
                        // through enableBluetoothLauncher.
                        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        mainActivity.enableBluetoothLauncher.a(enableBtIntent);
                        return;
                    } else if (contentIfNotHandled instanceof BluetoothEvent.ConnectionError) {
                        BluetoothEvent.ConnectionError error = (BluetoothEvent.ConnectionError) contentIfNotHandled;
                        int defaultIndex = MainActivity.DEFAULT_INDEX;
                        // Only Failed produces visible output: a dialog plus a red snackbar with
                        // the same message. Timeout, Disconnected and other Bluetooth events
                        // return without showing anything.
                        if (Intrinsics.areEqual(error, BluetoothEvent.ConnectionError.Failed.INSTANCE)) {

                            androidx.appcompat.app.b_2.a_2 dialogBuilder = new a7.b_2(mainActivity, 0);
                            String resources = mainActivity.getResources().getString(R.string.failed);
                            dialogBuilder.a.d = resources;
                            String string = mainActivity.getResources().getString(R.string.failed_connecting_bluetooth);
                            dialogBuilder.a.f = string;
                            dialogBuilder.b();
                            AppBarLayout appBarLayout = ((MainBinding) mainActivity.getBinding()).appBarLayout;
                            Intrinsics.checkNotNullExpressionValue(appBarLayout, "binding.appBarLayout");
                            String string2 = mainActivity.getString(R.string.failed_connecting_bluetooth);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.failed_connecting_bluetooth)");
                            UiUtils.showRedSnackbar$default(appBarLayout, string2, true, 12);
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
