package app.report.stats;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cyvelin.cashier.ui.stats.StatsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.core.u_2;

import app.base.ui.ViewBindingFragment;

/**
 * Hilt base for StatsFragment. It supplies the wrapped context and component, and injects once per
 * instance.
 */
public abstract class BindingHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements fa.b_2 {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	public boolean wrapperReady;
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Double-checked locking: the volatile read skips the lock once the manager is set, and the
	 * lock lets only one FragmentComponentManager be created.
	 */
	@Override
	public final Object e() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
			wrapperReady = ba.a_2.a(super.getContext());
		}
	}

	// Hands out the Hilt context wrapper instead of the host's own context.
	@Override
	public final Context getContext() {
		// Returns null only when there is no host context and the flag recorded at wrapper
		// creation is false. Otherwise the wrapper is built on first use.
		if (super.getContext() == null && !wrapperReady) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		U = true;
		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// The condition holds on first attach, when there is no wrapper yet, or on re-attach to
		// the same activity the wrapper was built for.
		u_2.e(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		initContextWrapper();
		injectIfNecessary();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNecessary();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Each call builds a new wrapper around the inflater, so inflated views get this
		// fragment's context.
		return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return da.a_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Both attach overloads reach this. The flag is set before injecting, so injection runs once
	 * per instance.
	 */
	private void injectIfNecessary() {
		if (!injected) {
			injected = true;
			StatsFragmentComponent injector = (StatsFragmentComponent) e();
			StatsFragment bindingHiltFragment = (StatsFragment) this;
			injector.injectStatsFragment();
		}
	}
}
