package app.drivers;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.base.ui.ViewBindingFragment;

import com.cyvelin.cashier.ui.drivers.list.DriversFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.core.u_2;

/**
 * Hilt base that wraps the fragment context, builds its component lazily and injects once on first
 * attach.
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * The volatile field is needed for the double-checked locking in e(); without it another
     * thread could see a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object lock = new Object();

    @Override
    public final void B(Context context) {
        super.B(context);
        ensureContextWrapper();
        // The injected flag limits injection to one run, because both attach overrides B and A
        // reach this point.
        if (!this.injected) {
            this.injected = true;
            DriversFragmentInjector component = (DriversFragmentInjector) e();
            // The cast assumes every subclass is a DriversFragment; any other subclass throws
            // ClassCastException here.
            DriversFragment fragment = (DriversFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater I(Bundle bundle) {
        LayoutInflater inflater = super.I(bundle);
        // Views inflated through this inflater see the Hilt fragment context wrapper instead of
        // the plain context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final q0_2.b_2 h() {
        return da.a_2.b(this, super.h());
    }

    @Override
    public final Object e() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once. isContextWrapped is taken from the same base context at the same
            // moment.
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.m(), this);
            this.isContextWrapped = ba.a_2.a(super.m());
        }
    }

    public boolean isContextWrapped;

    @Override
    public final Context m() {
        // Returns null only when there is no base context and isContextWrapped is false; otherwise
        // it always returns the wrapper.
        if (super.m() == null && !this.isContextWrapped) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void A(Activity activity) {
        boolean sameContext = true;
        this.U = true;
        ViewComponentManager$FragmentContextWrapper currentWrapper = this.contextWrapper;
        // An existing wrapper tied to a different activity means a re-attach with a new context,
        // which is rejected.
        if (currentWrapper != null && dagger.hilt.android.internal.managers.f.b(currentWrapper) != activity) {
            sameContext = false;
        }
        u_2.e(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DriversFragmentInjector component = (DriversFragmentInjector) e();
            DriversFragment fragment = (DriversFragment) this;
            component.inject();
        }
    }
}
