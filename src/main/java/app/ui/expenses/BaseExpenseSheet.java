/*
 * Adds Hilt injection to a bottom sheet fragment. On attach it wraps the fragment's context in a
 * Hilt context wrapper, creates a single FragmentComponentManager on first use and, on the first
 * attach only, casts the generated component to ExpenseSheetInjector and calls injectFields.
 * getContext, the layout inflater and the default ViewModel factory all go through the same
 * wrapper and component, so attach must happen before they are used.
 */
package app.ui.expenses;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseBottomSheetFragment;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;

import com.cyvelin.cashier.ui.expenses.add.AddExpenseSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Subclasses supply the binding type V, but the injection steps below cast the instance to
 * AddExpenseSheet.
 */
public abstract class BaseExpenseSheet<V extends ViewBinding> extends BaseBottomSheetFragment<V> implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so the double-checked creation in generatedComponent makes a fully built
   * manager visible to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Ensures that repeated onAttach calls, through either overload, inject fields at most once per
   * instance.
   */
  public boolean injected = false;

  public ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled; when true, getContext returns the wrapper
   * even after the base context is gone.
   */
  public boolean contextInjected;

  @Override
  public final void onAttach(Activity activity) {
    // Calls super, which satisfies the fragment framework's check that the super method ran.
    super.onAttach(activity);
    // Rejects attaching to a different activity: once a wrapper exists, its activity must be the
    // one passed in, or the state check fails with the message below.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSheetInjector injector = (ExpenseSheetInjector) generatedComponent();
      // This cast throws for any subclass that is not an AddExpenseSheet.
      AddExpenseSheet sheet = (AddExpenseSheet) this;
      injector.injectFields();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a Hilt context wrapper lets views inflated by this fragment reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first test skips the lock once the manager exists, and the
    // second test under componentLock stops two threads from each creating one.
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
    // Runs only while no wrapper exists, so later calls keep the first one; this is why the
    // Activity overload of onAttach checks the activity before calling here.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ExpenseSheetInjector injector = (ExpenseSheetInjector) generatedComponent();
      AddExpenseSheet sheet = (AddExpenseSheet) this;
      injector.injectFields();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the fix flag is set; otherwise it makes sure the wrapper
    // exists and returns it in place of the raw context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }
}
