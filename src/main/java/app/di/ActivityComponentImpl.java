/*
 * Activity-level component: it fills the one activity field that needs a dependency, hands out
 * fragment component builders and assembles the view model factory for activities. Every object it
 * supplies either comes from the singleton component or is built fresh on each call. It keeps
 * itself as activityComponent so that fragment builders can point back to it as their parent.
 */
package app.di;

import android.app.Application;

import com.cyvelin.cashier.ui.crash.CrashActivity;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ApplicationComponentBase {

    public final ActivityComponentImpl activityComponent = this;

    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule);
        Preconditions.checkNotNullFromProvides(application);
        // These are ten of the sixteen view model class names; they are copied into the key array
        // after the six entries written directly below.
        String[] viewModelNames = {"com.cyvelin.cashier.ui.main.MainViewModel", "com.cyvelin.cashier.ui.managers.ManagersViewModel",
                "com.cyvelin.cashier.ui.orders.OrdersViewModel", "com.cyvelin.cashier.ui.home.premium.PremiumViewModel",
                "com.cyvelin.cashier.ui.auth.register.RegisterViewModel", "com.cyvelin.cashier.ui.services.ServicesViewModel",
                "com.cyvelin.cashier.ui.settings.SettingsViewModel", "com.cyvelin.cashier.ui.stats.StatsViewModel",
                "com.cyvelin.cashier.ui.tables.TablesViewModel", "com.cyvelin.cashier.ui.auth.verify.VerifyViewModel"};
        // The size 16 must equal the 6 direct entries plus the 10 copied names. A larger size
        // leaves null slots, which the loop's null check rejects with a NullPointerException, and
        // a smaller size makes the copy throw an index exception.
        Object[] keys = new Object[16];
        int i = 0;
        keys[0] = "com.cyvelin.cashier.ui.bluetooth.BluetoothViewModel";
        keys[1] = "com.cyvelin.cashier.ui.cart.CartViewModel";
        keys[2] = "com.cyvelin.cashier.ui.drivers.DriversViewModel";
        keys[3] = "com.cyvelin.cashier.ui.edit.EditViewModel";
        keys[4] = "com.cyvelin.cashier.ui.expenses.ExpensesViewModel";
        keys[5] = "com.cyvelin.cashier.ui.home.HomeViewModel";
        System.arraycopy(viewModelNames, 0, keys, 6, 10);
        // Builds the set of view model keys known to this activity
        ImmutableSet.Builder<Object> builder = ImmutableSet.builderWithExpectedSize(16);
        for (; i < 16; i++) {
            Object key = keys[i];
            // null check
            key.getClass();
            builder = builder.add(key);
        }
        // The set holds class names, and the factory compares a requested view model's class name
        // against it to decide whether that view model goes through the view-model component;
        // duplicate names would collapse into one entry.
        ImmutableSet viewModelKeys = builder.build();
        // A new builder is made on each call, and the view model components it builds get the
        // singleton and retained components but not this activity component.
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
    }

    @Override
    public final void inject(CrashActivity crashActivity) {
        // The database provider caches one instance, so the crash screen gets the same database
        // object as the rest of the app.
        crashActivity.database = singletonComponent.databaseProvider.get();
    }

    public ActivityComponentImpl(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * These empty inject methods give their activities nothing to set; they exist only to satisfy
     * the injector interfaces.
     */
    @Override
    public final void inject() {
    }

    @Override
    public final void injectAuthActivity() {
    }

    @Override
    public final void injectCartActivity() {
    }

    @Override
    public final void injectSettingsActivity() {
    }

    /**
     * Each call returns a new builder tied to this component, so all fragments of one activity
     * share the same activity-level parent.
     */
    @Override
    public final FragmentComponentBuilderImpl fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public final void injectLauncherActivity() {
    }
}
