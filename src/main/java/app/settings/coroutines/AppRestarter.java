package app.settings.coroutines;

import android.content.Context;
import android.content.Intent;

import com.cyvelin.cashier.ui.settings.KitchenPrinterSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Restarts the app from the kitchen printer sheet. The sheet must still be attached, because
 * requireContext throws otherwise.
 */
public final class AppRestarter extends Lambda implements Function0 {

    public final KitchenPrinterSheet sheet;

    public AppRestarter(KitchenPrinterSheet fragment) {
        super(0);
        this.sheet = fragment;
    }

    // Relaunches the app's launcher activity in a new task and terminates the current process.
    @Override
    public final Object invoke() {
        Context requireContext = this.sheet.requireContext();
        String packageName = requireContext.getPackageName();
        // Null when the package has no launcher activity. The check below then throws before
        // anything is started.
        Intent launchIntentForPackage = requireContext.getPackageManager().getLaunchIntentForPackage(packageName);
        Intrinsics.checkNotNull(launchIntentForPackage);
        // The start must come before exit(0), since nothing after exit runs.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireContext.startActivity(launchIntentForPackage);
        Runtime.getRuntime().exit(0);
        return Unit.INSTANCE;
    }
}
