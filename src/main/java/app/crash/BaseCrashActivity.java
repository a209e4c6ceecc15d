/*
 * Base Hilt activity for the crash screen. Its constructor registers a listener that injects
 * dependencies through generatedComponent(), which builds the component manager lazily. The
 * default view-model factory is wrapped by Hilt's activity factory.
 */
package app.crash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseCrashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent() never sees a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated lock guarding creation of the component manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check stops a thread that waited on the lock from replacing a
                // manager another thread has just created.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseCrashActivity() {
        // Registered in the constructor so the listener is in place before a context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectorListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
