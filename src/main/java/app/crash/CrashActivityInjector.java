/*
 * Injects dependencies into the CrashActivity instance passed to inject.
 */
package app.crash;

import com.cyvelin.cashier.ui.crash.CrashActivity;

public interface CrashActivityInjector {
    void inject(CrashActivity instance);
}
