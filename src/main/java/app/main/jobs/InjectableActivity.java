/*
 * Base activity that runs generated dependency injection once. The constructor registers an
 * ActivityInjector, which on the first context-available callback calls inject() on
 * generatedComponent(). The component comes from a lazily built ActivityComponentManager, and the
 * default ViewModel factory is wrapped by Hilt's DefaultViewModelFactories.
 */
package app.main.jobs;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract public class InjectableActivity<VB extends ViewBinding>
        extends ViewBindingActivity<VB>
        implements GeneratedComponentManager<Object> {

    public boolean injected;

    public final Object lock = new Object();

    public volatile ActivityComponentManager componentManager;

    public InjectableActivity() {
        injected = false;

        /*
          Calls the generated inject method.
         */
        addOnContextAvailableListener(new ActivityInjector(this));

    }

    /*
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a per-instance lock builds the manager once even under
        // concurrent calls; the field is volatile, so a thread that skips the lock still sees a
        // fully built manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
