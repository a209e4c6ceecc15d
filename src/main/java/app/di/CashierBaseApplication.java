package app.di;

import base.ApplicationBase;

import com.cyvelin.cashier.Cashier;

import component.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class CashierBaseApplication extends ApplicationBase implements GeneratedComponentManager {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return null;
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps injection to a single run, and it runs before super.onCreate, so fields are
    // already injected when base startup runs.
    if (!injected) {
      injected = true;
      ((CashierInjector) generatedComponent()).inject(((Cashier) this));
    }

    super.onCreate();
  }
}
