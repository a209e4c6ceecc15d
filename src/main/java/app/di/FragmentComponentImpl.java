/*
 * One object implements every fragment hook interface listed, so whichever fragment casts its
 * component to its own hook type finds the method it calls. It keeps the singleton and activity
 * components it was created with and reads through them: the singleton one for the database
 * provider, the activity one for the view model factory.
 */
package app.di;

import com.cyvelin.cashier.ui.settings.SettingsFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component of one fragment, built by FragmentComponentBuilderImpl. Only the settings screen has a
 * field to inject (the database); every other hook is empty, and the view models come from the
 * activity component's factory.
 */
public final class FragmentComponentImpl extends ActivityComponentBase
        implements
        app.cashier.tables.TableOrderEntryPoint,
        app.edit.ui.EditPagerFragmentInjector,
        app.edit.ui.Injectable,
        app.edit.ui.EditProductInjector,
        app.report.stats.StatsTypeSheetComponent,
        app.settings.coroutines.SettingsFragmentInjector,
        app.settings.coroutines.SettingsSheetInjector,
        app.settings.coroutines.SheetInjector,
        app.settings.coroutines.TablesCountSheetInjector,
        app.ui.base.ExpiredSheetComponent,
        app.ui.cart.CustomerSheetInjector,
        app.ui.cart.FragmentInjector,
        app.ui.dialogs.ComponentInjector,
        app.ui.expenses.ExpenseSheetInjector,
        driver.SheetEntryPoint,
        driveredit.DriverEditFragmentInjector,
        manageredit.ManagerEditInjector {

    /**
     * Read only by injectSettingsFragment, for its database provider.
     */
    public final SingletonComponentImpl singletonComponent;

    /**
     * Fragments get whatever view model factory this activity component returns.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * Both components are stored as given and nothing is created here, so building a fragment
     * component does no injection work.
     */
    public FragmentComponentImpl(SingletonComponentImpl singletonComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * This and the other empty hooks leave the fragment unchanged, so calling them more than once
     * or in any order has no effect.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectVerifyFragment() {
    }

    @Override
    public void injectHomeFragment() {
    }

    @Override
    public void injectOrdersFragment() {
    }

    @Override
    public void injectOrderDetailsFragment() {
    }

    @Override
    public void injectTableOrderFragment() {
    }

    @Override
    public void injectStatsFragment() {
    }

    @Override
    public void injectStatsTypeSheet() {
    }

    @Override
    public void injectSheet() {
    }

    @Override
    public void injectExpensesFragment() {
    }

    @Override
    public void injectManagersFragment() {
    }

    @Override
    public void injectFragment() {
    }

    @Override
    public void injectEditProductFragment() {
    }

    @Override
    public void injectKitchenPrinterSheet() {
    }

    @Override
    public void injectCustomerSheet() {
    }

    @Override
    public void injectCartFragment() {
    }

    @Override
    public void injectFields() {
    }

    @Override
    public void injectDriverActionsSheet() {
    }

    @Override
    public void injectEditFragment() {
    }

    @Override
    public void injectEditPagerFragment() {
    }

    @Override
    public void injectEditCategoryFragment() {
    }

    /**
     * The database is fetched from the provider when this runs, so the fragment's appDatabase
     * stays unset until injection.
     */
    @Override
    public void injectSettingsFragment(SettingsFragment fragment) {
        fragment.appDatabase = singletonComponent.databaseProvider.get();
    }

    @Override
    public void injectSettingsSheet() {
    }

    /**
     * Like the other empty hooks, this leaves the tables count sheet with nothing injected.
     */
    @Override
    public void injectTablesCountSheet() {
    }
}
