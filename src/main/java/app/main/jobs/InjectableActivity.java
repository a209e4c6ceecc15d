package app.main.jobs;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.q0_2;

import app.base.ui.ViewBindingActivity;

abstract public class InjectableActivity<VB extends ViewBinding>
        extends ViewBindingActivity<VB>
        implements fa.b_2 {

    public boolean injected;

    public final Object lock = new Object();

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    /**
     * injected starts false, so the first ActivityInjector callback performs the injection.
     */
    public InjectableActivity() {
        injected = false;

        /*
          Calls the generated inject method.
         */
        p(new ActivityInjector(this));

    }

    /*
     * Lazily creates the component manager and returns its generated component.
     */
    @Override
    public final Object e() {
        // Double-checked creation. componentManager is volatile, so a thread that sees it non-null
        // also sees it fully constructed.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final q0_2.b_2 h() {
        // Wraps the superclass result rather than replacing it.
        return da.a_2.a(this, super.h());
    }
}
