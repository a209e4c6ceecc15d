package manageredit;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.core.u_2;

/**
 * Base for the manager edit screen. It builds its dependency component lazily and injects once, on
 * whichever attach callback runs first.
 */
public abstract class HiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasFallbackContext;
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Activity activity) {
        U = true;

        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // A second attach is accepted only when the existing wrapper's base activity is the same
        // activity.
        u_2.e(wrapper == null || dagger.hilt.android.internal.managers.f.b(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        this.ensureContextWrapper();
        // Inject dependencies only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ManagerEditInjector injector = (ManagerEditInjector) this.e();
            ManagerEditFragment fragment = (ManagerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater I(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.I(savedInstanceState);
        // Views inflated through this inflater get a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // The field is volatile, so the unlocked read sees a fully built manager. The lock ensures
        // only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused. The fallback flag is captured at the same moment
        // from the host context.
        if (this.contextWrapper == null) {
            Context context = super.m();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.hasFallbackContext = ba.a_2.a(super.m());
        }
    }

    @Override
    public final void B(Context context) {
        super.B(context);

        this.ensureContextWrapper();
        // This is the same once-only guard as the activity attach path, so injection never runs
        // twice.
        if (!this.injected) {
            this.injected = true;
            ManagerEditInjector injector = (ManagerEditInjector) this.e();
            ManagerEditFragment fragment = (ManagerEditFragment) this;
            injector.inject();
        }
    }

    @Override
    public final q0_2.b_2 h() {
        return da.a_2.b(this, super.h());
    }

    @Override
    public final Context m() {
        // Returns null only when there is no host context and no fallback was recorded. Otherwise
        // it always returns the wrapper rather than the raw host context.
        if (super.m() == null && !this.hasFallbackContext) {
            return null;
        }
        this.ensureContextWrapper();
        return contextWrapper;
    }

}
