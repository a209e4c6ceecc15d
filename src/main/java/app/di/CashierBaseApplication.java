/*
 * Application base that owns the app-wide dependency component and injects the application object
 * with it before startup continues. The component manager calls the supplier below to build a
 * SingletonComponentImpl from the application context module and three app modules. onCreate then
 * casts this object to Cashier, so the running application class must be Cashier.
 */
package app.di;

import android.app.Application;

import app.data.DataModule;
import app.modules.ApplicationModule;
import app.modules.NetworkModule;

import com.cyvelin.cashier.Cashier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class CashierBaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Set before injecting so that a second pass through onCreate does not inject again.
   */
  public boolean injected = false;

  /**
   * The supplier is where the component's modules are chosen; adding or removing a module means
   * changing this constructor call.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new SingletonComponentImpl(new ApplicationContextModule(CashierBaseApplication.this), new DataModule(), new ApplicationModule(), new NetworkModule());
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // Application startup runs. If the instance is not a Cashier, the cast throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((CashierInjector) generatedComponent()).inject(((Cashier) this));
    }

    super.onCreate();
  }
}
