/*
 * Updates MainActivity from a permission request result and from status events. A granted
 * permission is forwarded to the view model. Each unhandled Boolean event shows or hides the
 * status icon and sets the container's opacity to match.
 */
package app.main.jobs;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.cyvelin.cashier.ui.main.MainActivity;
import com.cyvelin.core.data.events.Event;

import kotlin.jvm.internal.Intrinsics;

/**
 * onActivityResult() receives a permission result and onChanged() receives status-shown events.
 */
public final class StatusObserver implements ActivityResultCallback<Boolean>, Observer<Object> {

    public final MainActivity activity;

    public StatusObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean o) {
        MainActivity mainActivity = this.activity;
        Boolean granted = (Boolean) o;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The check throws if the callback delivers a null Boolean; a false result is ignored, so
        // the view model is told only about a grant.
        Intrinsics.checkNotNullExpressionValue(granted, "it");
        if (granted) {
            mainActivity.getViewModel().onPermissionGranted();
        }
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = activity;
        Event<Boolean> event = (Event) o;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Boolean contentIfNotHandled = (Boolean) event.getContentIfNotHandled();
        // Events that were already handled yield null and change nothing. True gives a visible
        // icon with the container at alpha 1.0, and false gives a gone icon with the container at
        // 0.6.
        if (contentIfNotHandled != null) {
            boolean statusShown = contentIfNotHandled;
            View statusView = mainActivity.getBinding().ivStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.ivStatus");
            // When the icon is hidden, the container is also dimmed to 0.6 alpha.
            statusView.setVisibility(statusShown ? View.VISIBLE : View.GONE);
            mainActivity.getBinding().statusContainer.setAlpha(statusShown ? 1.0f : 0.6f);
            return;
        }
    }
}
