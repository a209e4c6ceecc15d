/*
 * Answers package-manager questions through a stored Context. It checks whether the app calling in
 * over Binder is an instant app, and looks up ApplicationInfo and PackageInfo by package name and
 * flags. Both lookups pass straight through and throw NameNotFoundException for unknown packages.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import compat.BuildVersions;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public final boolean isCallerInstantApp() {
        // A call from this same UID is answered by InstantAppChecker for our own context instead
        // of asking the package manager about the UID.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp(this.context);
        }
        // Without platform support for instant apps, a caller from another UID counts as not
        // instant.
        if (!BuildVersions.isInstantAppSupported()) {
            return false;
        }
        String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
        // A UID with no known package name counts as not instant.
        if (nameForUid != null) {
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public final ApplicationInfo getAppInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo(String str, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }
}
