/*
 * Base for a view-binding bottom sheet that takes part in Hilt injection, built on
 * BaseBottomSheetFragment. The component manager is created lazily on first use under a lock.
 * Attaching builds a context wrapper around the host context and then runs injection once. The
 * sheet's context, inflater and default ViewModel factory are all routed through Hilt so that
 * bindings resolve against this fragment's component.
 */
package app.report.stats;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cyvelin.cashier.ui.stats.StatsTypeSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.ui.BaseBottomSheetFragment;

public abstract class BindingHiltSheet<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
	public ContextWrapper contextWrapper;
	public boolean wrapperReady;
	/**
	 * Read outside the lock, so volatile is needed for safe publication by the first caller.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again while holding the lock so only one manager is ever created.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// Built once and reused. Later calls return early because contextWrapper is no longer
			// null.
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Hands out the Hilt context wrapper instead of the host's own context.
	@Override
	public final Context getContext() {
		// This yields null when not attached, unless the fix flag was disabled at wrapper
		// creation. In that case the cached wrapper is still returned.
		if (super.getContext() == null && !wrapperReady) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Throws IllegalStateException if the sheet is re-attached to an activity other than the
		// one its wrapper was created for.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		// The wrapper must exist before injection, since injection goes through generatedComponent
		// on this fragment.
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
		// cloneInContext gives a new inflater; the superclass inflater itself is left unchanged.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// ViewModels that Hilt knows are built by Hilt's factory; all others go to the superclass
		// default factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	private void injectIfNecessary() {
		// Guarded so that repeated attaches inject only once.
		if (!injected) {
			injected = true;
			// Throws ClassCastException unless the generated component implements
			// StatsTypeSheetComponent.
			StatsTypeSheetComponent injector = (StatsTypeSheetComponent) generatedComponent();
			StatsTypeSheet bindingHiltSheet = (StatsTypeSheet) this;
			injector.injectStatsTypeSheet();
		}
	}
}
