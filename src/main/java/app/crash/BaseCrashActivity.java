package app.crash;

import androidx.lifecycle.q0_2;

public abstract class BaseCrashActivity extends g.d_2 implements fa.b_2 {
    /**
     * Volatile so the unlocked read in e() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * ActivityInjectorListener sets this before injecting, so injection happens at most once.
     */
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public BaseCrashActivity() {
        p(new ActivityInjectorListener(this));
    }

    @Override
    public final q0_2.b_2 h() {
        return da.a_2.a(this, super.h());
    }
}
