/*
 * Supplies the sixteen view models listed in the map below. The constructor gives each view model
 * class its own SwitchingProvider with an index from 0 to 15. getHiltViewModelMap keys those
 * providers by fully qualified class name, and each provider's get() switches on its index to
 * build a new view model. Each view model's dependencies come from the singleton component's
 * database, preferences and API providers, and the static provide helpers build the repositories
 * that several cases share. The constructor must finish before the map is built, because
 * ImmutableMap rejects null values and any provider field left null would make put throw.
 */
package app.di;

import androidx.lifecycle.ViewModel;


import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableMap;

import com.cyvelin.cashier.model.local.AppDatabase;
import com.cyvelin.cashier.ui.auth.register.RegisterViewModel;
import com.cyvelin.cashier.ui.auth.verify.VerifyViewModel;
import com.cyvelin.cashier.ui.bluetooth.BluetoothViewModel;
import com.cyvelin.cashier.ui.cart.CartViewModel;
import com.cyvelin.cashier.ui.drivers.DriversViewModel;
import com.cyvelin.cashier.ui.edit.EditViewModel;
import com.cyvelin.cashier.ui.expenses.ExpensesViewModel;
import com.cyvelin.cashier.ui.home.HomeViewModel;
import com.cyvelin.cashier.ui.home.premium.PremiumViewModel;
import com.cyvelin.cashier.ui.main.MainViewModel;
import com.cyvelin.cashier.ui.managers.ManagersViewModel;
import com.cyvelin.cashier.ui.orders.OrdersViewModel;
import com.cyvelin.cashier.ui.services.ServicesViewModel;
import com.cyvelin.cashier.ui.settings.SettingsViewModel;
import com.cyvelin.cashier.ui.stats.StatsViewModel;
import com.cyvelin.cashier.ui.tables.TablesViewModel;

import app.session.sync.OrderRepository;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.DriverDao;
import app.cashier.dao.ExpenseDao;
import app.cashier.dao.OrderItemDao;
import app.cashier.dao.OrderApi;
import app.cashier.dao.ProductDao;
import app.cashier.dao.UserFlowDao;
import app.cashier.dao.ManagerShiftDao;
import app.cashier.dao.ReportDao;

import data.LocalRepository;

import java.util.Map;

import mapping.ServiceMapper;

import app.preferences.AppScheduler;

import javax.inject.Provider;

import app.session.sync.AuthRepository;
import app.session.sync.UserRepository;
import app.session.sync.DriverRepository;
import app.session.sync.AuthDataSource;
import app.session.sync.PreferencesHolder;
import app.session.sync.ProfileDataSources;
import app.session.sync.ProfileRepository;
import app.session.sync.ShiftRepository;
import app.session.sync.UserDataSources;

public final class CashierViewModelFactory extends ViewModelComponentBase {
  /**
   * Singleton component whose database, preferences and API providers feed every case in
   * SwitchingProvider.get().
   */
  public final SingletonComponentImpl component;

  /**
   * In each provider field, the index passed in the constructor decides what get() builds, not the
   * type parameter. The field and the switch case must agree, or callers receive the wrong class
   * and fail with ClassCastException where they use it.
   */
  public SwitchingProvider<BluetoothViewModel> bluetoothProvider;

  public SwitchingProvider<CartViewModel> cartProvider;

  public SwitchingProvider<DriversViewModel> driversProvider;

  public SwitchingProvider<EditViewModel> editProvider;

  public SwitchingProvider<ExpensesViewModel> expensesProvider;

  public SwitchingProvider<HomeViewModel> homeProvider;

  public SwitchingProvider<MainViewModel> mainProvider;

  public SwitchingProvider<ManagersViewModel> managersProvider;

  public SwitchingProvider<OrdersViewModel> ordersProvider;

  public SwitchingProvider<PremiumViewModel> premiumProvider;

  public SwitchingProvider<RegisterViewModel> registerProvider;

  public SwitchingProvider<ServicesViewModel> servicesProvider;

  public SwitchingProvider<SettingsViewModel> settingsProvider;

  public SwitchingProvider<StatsViewModel> statsProvider;

  public SwitchingProvider<TablesViewModel> tablesProvider;

  public SwitchingProvider<VerifyViewModel> verifyProvider;

  public CashierViewModelFactory(SingletonComponentImpl component,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    // Each index below must equal the case in SwitchingProvider.get() that builds the matching
    // view model. For example, cartProvider gets 1, and case 1 builds CartViewModel.
    this.component = component;
    this.bluetoothProvider = new SwitchingProvider<>(component, this, 0);
    this.cartProvider = new SwitchingProvider<>(component, this, 1);
    this.driversProvider = new SwitchingProvider<>(component, this, 2);
    this.editProvider = new SwitchingProvider<>(component, this, 3);
    this.expensesProvider = new SwitchingProvider<>(component, this, 4);
    this.homeProvider = new SwitchingProvider<>(component, this, 5);
    this.mainProvider = new SwitchingProvider<>(component, this, 6);
    this.managersProvider = new SwitchingProvider<>(component, this, 7);
    this.ordersProvider = new SwitchingProvider<>(component, this, 8);
    this.premiumProvider = new SwitchingProvider<>(component, this, 9);
    this.registerProvider = new SwitchingProvider<>(component, this, 10);
    this.servicesProvider = new SwitchingProvider<>(component, this, 11);
    this.settingsProvider = new SwitchingProvider<>(component, this, 12);
    this.statsProvider = new SwitchingProvider<>(component, this, 13);
    this.tablesProvider = new SwitchingProvider<>(component, this, 14);
    this.verifyProvider = new SwitchingProvider<>(component, this, 15);
  }

  /**
   * Gets the database, takes its driver DAO, and checks that it is not null.
   * checkNotNullFromProvides throws NullPointerException on null. The DAO is then wrapped in
   * repository.DriverRepository, which is a different type from the
   * app.session.sync.DriverRepository built in cases 1, 5, 8 and 13. Used by DriversViewModel and
   * OrdersViewModel.
   */
  public static repository.DriverRepository provideDriverRepository(CashierViewModelFactory owner) {
    AppDatabase database = owner.component.databaseProvider.get();
    DriverDao driverDao = database.getDriverDao();
    Preconditions.checkNotNullFromProvides(driverDao);
    return new repository.DriverRepository(driverDao);
  }

  /**
   * Wraps the expense DAO in an AuthDataSource after a null check. ExpensesViewModel and
   * StatsViewModel each get their own instance.
   */
  public static AuthDataSource provideExpenseRepository(CashierViewModelFactory owner) {
    AppDatabase database = owner.component.databaseProvider.get();
    ExpenseDao expenseDao = database.getExpenseDao();
    Preconditions.checkNotNullFromProvides(expenseDao);
    return new AuthDataSource(expenseDao);
  }

  /**
   * Combines the manager shift DAO with the AppScheduler from preferencesManagerProvider.
   * HomeViewModel, MainViewModel and ManagersViewModel each get their own instance.
   */
  public static ShiftRepository provideShiftRepository(CashierViewModelFactory owner) {
    AppDatabase database = owner.component.databaseProvider.get();
    ManagerShiftDao shiftDao = database.getManagerShiftDao();
    Preconditions.checkNotNullFromProvides(shiftDao);
    AppScheduler preferencesManager = owner.component.preferencesManagerProvider.get();
    return new ShiftRepository(shiftDao, preferencesManager);
  }

  /**
   * No DAO is involved here, so there is no null check; the API client and preferences come
   * straight from the component. Used by ManagersViewModel, RegisterViewModel, SettingsViewModel
   * and VerifyViewModel.
   */
  public static UserRepository provideCustomerRepository(CashierViewModelFactory owner) {
    return new UserRepository(owner.component.cashierApiProvider.get(), owner.component.preferencesManagerProvider.get());
  }

  /**
   * Wraps the report DAO in a LocalRepository after a null check. Used by SettingsViewModel and
   * TablesViewModel.
   */
  public static LocalRepository provideLocalRepository(CashierViewModelFactory owner) {
    AppDatabase database = owner.component.databaseProvider.get();
    ReportDao tableDao = database.getReportDao();
    Preconditions.checkNotNullFromProvides(tableDao);
    return new LocalRepository(tableDao);
  }

  // Maps each view model class name to the provider that builds it.
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 16 matches the number of entries put below. The raw builder is what
    // lets SwitchingProvider values of each specific type go into a Map of Provider<ViewModel>.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(16);
    builder.put("com.cyvelin.cashier.ui.bluetooth.BluetoothViewModel", this.bluetoothProvider);
    builder.put("com.cyvelin.cashier.ui.cart.CartViewModel", cartProvider);
    builder.put("com.cyvelin.cashier.ui.drivers.DriversViewModel", driversProvider);
    builder.put("com.cyvelin.cashier.ui.edit.EditViewModel", editProvider);
    builder.put("com.cyvelin.cashier.ui.expenses.ExpensesViewModel", expensesProvider);
    builder.put("com.cyvelin.cashier.ui.home.HomeViewModel", homeProvider);
    builder.put("com.cyvelin.cashier.ui.main.MainViewModel", mainProvider);
    builder.put("com.cyvelin.cashier.ui.managers.ManagersViewModel", managersProvider);
    builder.put("com.cyvelin.cashier.ui.orders.OrdersViewModel", ordersProvider);
    builder.put("com.cyvelin.cashier.ui.home.premium.PremiumViewModel", premiumProvider);
    builder.put("com.cyvelin.cashier.ui.auth.register.RegisterViewModel", registerProvider);
    builder.put("com.cyvelin.cashier.ui.services.ServicesViewModel", servicesProvider);
    builder.put("com.cyvelin.cashier.ui.settings.SettingsViewModel", settingsProvider);
    builder.put("com.cyvelin.cashier.ui.stats.StatsViewModel", statsProvider);
    builder.put("com.cyvelin.cashier.ui.tables.TablesViewModel", tablesProvider);
    builder.put("com.cyvelin.cashier.ui.auth.verify.VerifyViewModel", verifyProvider);
    // A key put twice throws here.
    Map map = builder.buildOrThrow();
    return map;
  }

  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The constructor above passes the same object here as owner.component, so case 8 reading
     * component directly reaches the same providers as the other cases.
     */
    public final SingletonComponentImpl component;

    public final CashierViewModelFactory owner;

    /**
     * Selects the branch in get(); the valid values are 0 through 15, as assigned in the
     * constructor.
     */
    public final int providerId;

    public SwitchingProvider(SingletonComponentImpl component, CashierViewModelFactory owner,
        int providerId) {
      this.component = component;
      this.owner = owner;
      this.providerId = providerId;
    }

    @Override
    public final T get() {
      // This switch does no caching: each call builds a new view model and new repositories, and
      // it asks the component providers again each time.
      switch (providerId) {
        case 0: // com.cyvelin.cashier.ui.bluetooth.BluetoothViewModel 
        return (T) new BluetoothViewModel(new PreferencesHolder(owner.component.preferencesManagerProvider.get()));

        case 1: { // com.cyvelin.cashier.ui.cart.CartViewModel 
          // The order DAO comes from the component's own getOrderDao, while the order item DAO is
          // taken from the database.
          OrderApi orderDao = owner.component.getOrderDao();
          OrderItemDao orderItemDao = owner.component.databaseProvider.get().getOrderItemDao();
          return (T) new CartViewModel(new DriverRepository(orderDao, orderItemDao, owner.component.preferencesManagerProvider.get()));
        }

        case 2: // com.cyvelin.cashier.ui.drivers.DriversViewModel 
        return (T) new DriversViewModel(CashierViewModelFactory.provideDriverRepository(owner));

        case 3: { // com.cyvelin.cashier.ui.edit.EditViewModel 
          // The database is fetched separately for each DAO. Both DAOs are null-checked before
          // UserDataSources is built, so a missing DAO fails here instead of inside the view
          // model.
          AppDatabase database = owner.component.databaseProvider.get();
          CategoryDao categoryDao = database.getCategoryDao();
          Preconditions.checkNotNullFromProvides(categoryDao);
          AppDatabase itemDatabase = owner.component.databaseProvider.get();
          ProductDao itemDao = itemDatabase.getProductDao();
          Preconditions.checkNotNullFromProvides(itemDao);
          return (T) new EditViewModel(new UserDataSources(categoryDao, itemDao));
        }

        case 4: // com.cyvelin.cashier.ui.expenses.ExpensesViewModel 
        return (T) new ExpensesViewModel(CashierViewModelFactory.provideExpenseRepository(owner));

        case 5: { // com.cyvelin.cashier.ui.home.HomeViewModel 
          AppDatabase database = owner.component.databaseProvider.get();
          CategoryDao categoryDao = database.getCategoryDao();
          Preconditions.checkNotNullFromProvides(categoryDao);
          AppDatabase itemDatabase = owner.component.databaseProvider.get();
          ProductDao itemDao = itemDatabase.getProductDao();
          Preconditions.checkNotNullFromProvides(itemDao);
          // This is the same category and product DAO pair as EditViewModel uses, but wrapped in
          // ProfileDataSources instead of UserDataSources.
          ProfileDataSources profileDataSources = new ProfileDataSources(categoryDao, itemDao);
          OrderApi orderDao = owner.component.getOrderDao();
          OrderItemDao orderItemDao = owner.component.databaseProvider.get().getOrderItemDao();
          // Built from order DAO, order item DAO and preferences, in the same order as
          // CartViewModel's order repository.
          DriverRepository orderRepository = new DriverRepository(orderDao, orderItemDao, owner.component.preferencesManagerProvider.get());
          // HomeViewModel gets a new ShiftRepository from the shared helper, so it shares no
          // repository instance with MainViewModel or ManagersViewModel.
          return (T) new HomeViewModel(profileDataSources, orderRepository, CashierViewModelFactory.provideShiftRepository(owner));
        }

        case 6: // com.cyvelin.cashier.ui.main.MainViewModel 
        // ProfileRepository is built from the API client and preferences, and it is paired with a
        // new ShiftRepository.
        return (T) new MainViewModel(new ProfileRepository(owner.component.cashierApiProvider.get(), owner.component.preferencesManagerProvider.get()), CashierViewModelFactory.provideShiftRepository(owner));

        case 7: // com.cyvelin.cashier.ui.managers.ManagersViewModel 
        return (T) new ManagersViewModel(CashierViewModelFactory.provideShiftRepository(owner), CashierViewModelFactory.provideCustomerRepository(owner));

        case 8: { // com.cyvelin.cashier.ui.orders.OrdersViewModel 
          // OrdersViewModel takes both DriverRepository types: the session-sync one built here for
          // orders, and repository.DriverRepository from provideDriverRepository for drivers.
          DriverRepository driverRepository = new DriverRepository(component.getOrderDao(), component.databaseProvider.get().getOrderItemDao(), component.preferencesManagerProvider.get());
          AppDatabase database = owner.component.databaseProvider.get();
          UserFlowDao serviceDao = database.getUserFlowDao();
          Preconditions.checkNotNullFromProvides(serviceDao);
          return (T) new OrdersViewModel(driverRepository, new ServiceMapper(serviceDao), CashierViewModelFactory.provideDriverRepository(owner));
        }

        case 9: // com.cyvelin.cashier.ui.home.premium.PremiumViewModel 
        return (T) new PremiumViewModel(new OrderRepository(owner.component.cashierApiProvider.get(), owner.component.preferencesManagerProvider.get()));

        case 10: // com.cyvelin.cashier.ui.auth.register.RegisterViewModel 
        return (T) new RegisterViewModel(CashierViewModelFactory.provideCustomerRepository(owner));

        case 11: // com.cyvelin.cashier.ui.services.ServicesViewModel 
        // ServicesViewModel takes no dependencies.
        return (T) new ServicesViewModel();

        case 12: // com.cyvelin.cashier.ui.settings.SettingsViewModel 
        // Four dependencies are passed in this order: customer repository, local repository, a
        // PreferencesHolder, and an AuthRepository built from the API client and preferences.
        // preferencesManagerProvider is asked once for each of the two that need it.
        return (T) new SettingsViewModel(CashierViewModelFactory.provideCustomerRepository(owner), CashierViewModelFactory.provideLocalRepository(owner), new PreferencesHolder(owner.component.preferencesManagerProvider.get()), new AuthRepository(owner.component.cashierApiProvider.get(), owner.component.preferencesManagerProvider.get()));

        case 13: // com.cyvelin.cashier.ui.stats.StatsViewModel 
        // StatsViewModel combines a new order-side DriverRepository with an expense-backed
        // AuthDataSource.
        return (T) new StatsViewModel(new DriverRepository(owner.component.getOrderDao(), owner.component.databaseProvider.get().getOrderItemDao(), owner.component.preferencesManagerProvider.get()), CashierViewModelFactory.provideExpenseRepository(owner));

        case 14: // com.cyvelin.cashier.ui.tables.TablesViewModel 
        return (T) new TablesViewModel(CashierViewModelFactory.provideLocalRepository(owner));

        case 15: // com.cyvelin.cashier.ui.auth.verify.VerifyViewModel 
        return (T) new VerifyViewModel(CashierViewModelFactory.provideCustomerRepository(owner));

        // Any index outside 0 to 15 throws AssertionError carrying that index. This can only
        // happen for a SwitchingProvider built with another id outside this constructor.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
