/*
 * Root of the dependency graph: it holds the modules passed in, the application-wide providers and
 * the worker factory map. Each provider wraps a SwitchingProvider whose numeric id selects one
 * case of a single switch, and nothing is built until a provider's get is first called. Shared
 * objects use DoubleCheck, so each is built once; worker factories use SingleCheck. Requests chain
 * through other providers: the API (2) needs Retrofit (3), which needs the HTTP client (4) and
 * Gson (8). The client needs the auth (5) and logging (7) interceptors, and the auth interceptor
 * needs the preferences object (6).
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.api.CashierApi;
import app.cashier.dao.OrderApi;
import app.cashier.dao.ProductDao;
import app.data.DataModule;
import app.modules.ApplicationModule;
import app.data.AuthInterceptor;
import app.modules.NetworkModule;
import app.preferences.AppScheduler;
import app.repository.OrdersRepository;

import com.cyvelin.cashier.Cashier;
import com.cyvelin.cashier.common.workers.BackupWorker;
import com.cyvelin.cashier.common.workers.SyncOrdersWorker;
import com.cyvelin.cashier.model.local.AppDatabase;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SingletonComponentImpl extends InjectableComponentBase {

    public final SingletonComponentImpl singletonComponent = this;

    public final ApplicationModule applicationModule;

    public final ApplicationContextModule applicationContextModule;

    public final NetworkModule networkModule;

    public final DataModule dataModule;

    public Provider<AppDatabase> databaseProvider;

    public Provider<AppScheduler> preferencesManagerProvider;

    public Provider<Interceptor> authInterceptorProvider;

    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<CashierApi> cashierApiProvider;

    public Provider<Object> backupWorkerProvider;

    public Provider<Object> imageCachingWorkerProvider;

    public Provider<Object> imageCompressorWorkerProvider;

    public Provider<Object> imageDeleteWorkerProvider;

    public Provider<Object> syncOrdersWorkerProvider;

    public SingletonComponentImpl(
            ApplicationContextModule applicationContextModuleParam,
            DataModule dataModuleParam,
            ApplicationModule applicationModuleParam,
            NetworkModule networkModuleParam) {
        this.applicationModule = applicationModuleParam;
        this.applicationContextModule = applicationContextModuleParam;
        this.networkModule = networkModuleParam;
        this.dataModule = dataModuleParam;
        // Only wrappers are created here. Each case reads other providers through the component at
        // get time, so these assignments need not follow dependency order, but all of them must be
        // set before the first get.
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.cashierApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        // SingleCheck caches the first value but does not lock, so concurrent first calls can each
        // build a factory; the DoubleCheck wrappers above guarantee a single instance.
        this.backupWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(this, 0));
        this.imageCachingWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(this, 9));
        this.imageCompressorWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(this, 10));
        this.imageDeleteWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(this, 11));
        this.syncOrdersWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(this, 12));
    }

    @Override
    public final void inject(Cashier cashier) {
        // Each map entry points to the caching provider rather than to a built factory, so a
        // worker's factory is built only when that worker is first requested.
        Provider<Object> backupWorkerProvider = this.backupWorkerProvider;
        Provider<Object> imageCachingWorkerProvider = this.imageCachingWorkerProvider;
        Provider<Object> imageCompressorWorkerProvider = this.imageCompressorWorkerProvider;
        Provider<Object> imageDeleteWorkerProvider = this.imageDeleteWorkerProvider;
        Provider<Object> syncOrdersWorkerProvider = this.syncOrdersWorkerProvider;
        // Keys are full worker class names, and HiltWorkerFactory looks a worker up by its class
        // name. Renaming or moving a worker class means updating its key here.
        ImmutableMap workerFactories = ImmutableMap.ofEntries(
                new Map.Entry[]{Maps.immutableEntry("com.cyvelin.cashier.common.workers.BackupWorker", backupWorkerProvider),
                Maps.immutableEntry("com.cyvelin.cashier.common.workers.ImageCachingWorker", imageCachingWorkerProvider),
                Maps.immutableEntry("com.cyvelin.cashier.common.workers.ImageCompressorWorker", imageCompressorWorkerProvider),
                Maps.immutableEntry("com.cyvelin.cashier.common.workers.ImageDeleteWorker", imageDeleteWorkerProvider),
                Maps.immutableEntry("com.cyvelin.cashier.common.workers.SyncOrdersWorker", syncOrdersWorkerProvider)});
        // The map is wrapped into the worker factory stored on the application; a duplicate key
        // would already have made ofEntries throw IllegalArgumentException.
        cashier.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories);
    }

    public final OrderApi getOrderDao() {
        // The database is the shared instance, but the DAO is requested from it on each call and
        // is not cached here; a null DAO makes checkNotNullFromProvides throw a
        // NullPointerException.
        AppDatabase database = databaseProvider.get();
        OrderApi orderDao = database.getOrderApi();
        Preconditions.checkNotNullFromProvides(orderDao);
        return orderDao;
    }

    /**
     * Same pattern as getOrderDao: the database is shared, and a fresh request for the product DAO
     * is made on each call.
     */
    public final ProductDao getProductDao() {
        AppDatabase database = databaseProvider.get();
        ProductDao productDao = database.getProductDao();
        Preconditions.checkNotNullFromProvides(productDao);
        return productDao;
    }

    @Override
    public final ImmutableSet getDisableFragmentGetContextFix() {
        // The empty set supplies no value for this flag.
        return ImmutableSet.of();
    }

    @Override
    public final ServiceComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each of its builds creates a new retained component
        // with this component as its singleton parent.
        return new ServiceComponentBuilder(singletonComponent);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {

        public final SingletonComponentImpl singletonComponent;

        /**
         * Selects the case in get and must be 0 to 12; any other value reaches the default case
         * and throws an AssertionError when get is called.
         */
        public final int id;

        public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
            this.singletonComponent = singletonComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every call builds a new object, and only the DoubleCheck or SingleCheck wrapper
            // makes a result shared.
            switch (id) {
                case 0:
                    // The database and API are fetched when each worker is created, not when the
                    // factory is built, so the factory itself holds no reference to them.
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters parameters) {
                            return new BackupWorker(context, parameters, SwitchingProvider.this.singletonComponent.databaseProvider.get(),
                                    SwitchingProvider.this.singletonComponent.cashierApiProvider.get());
                        }
                    };
                case 1:
                    {
                        // The context comes from the application context module; a null context
                        // makes checkNotNullFromProvides throw.
                        SingletonComponentImpl component = singletonComponent;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Building does not open the file; Room opens and migrates it on first
                        // access.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "cashier_database");
                        // The migrations form a chain from version 1 to 11, and Room applies the
                        // steps in sequence, so a file at version 3 runs 3→4 and then each step up
                        // to 10→11. A gap in the chain, with no fallback configured, makes Room
                        // throw when it opens an older file.
                        builder.addMigrations(ApplicationModule.MIGRATION_1_2, ApplicationModule.MIGRATION_2_3,
                                ApplicationModule.MIGRATION_3_4, ApplicationModule.MIGRATION_4_5,
                                ApplicationModule.MIGRATION_5_6, ApplicationModule.MIGRATION_6_7,
                                ApplicationModule.MIGRATION_7_8, ApplicationModule.MIGRATION_8_9,
                                ApplicationModule.MIGRATION_9_10, ApplicationModule.MIGRATION_10_11);
                        return (T) builder.build();
                    }
                case 2:
                    {
                        SingletonComponentImpl component = singletonComponent;
                        // Getting Retrofit first builds the client and Gson if they have not been
                        // built yet.
                        Retrofit retrofit = component.retrofitProvider.get();
                        // Validates CashierApi as Retrofit.create does, before create builds its proxy
                        if (!CashierApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        // Walks CashierApi and every interface it extends, breadth first. For
                        // example, if CashierApi extended a generic interface Base<T>, the message
                        // would read "Type parameters are unsupported on", then Base's full name,
                        // "which is an interface of" and CashierApi's full name.
                        ArrayDeque deque = new ArrayDeque<>(1);
                        deque.add(CashierApi.class);
                        while (!deque.isEmpty()) {
                            Class candidate = (Class) deque.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                                builder.append(candidate.getName());
                                if (candidate != CashierApi.class) {
                                    builder.append(" which is an interface of ");
                                    builder.append(CashierApi.class.getName());
                                }
                                throw new IllegalArgumentException(builder.toString());
                            }
                            // getInterfaces returns only direct superinterfaces, so adding them to
                            // the deque is what reaches deeper ancestors.
                            Collections.addAll(deque, candidate.getInterfaces());
                        }
                        // With eager validation (Retrofit.Builder.validateEagerly(true)), create
                        // parses every method that is neither default nor static at once, so a bad
                        // declaration fails when the API is created rather than on its first call.
                        // This Retrofit is built without it, so each method is parsed on first use.
                        Object api = retrofit.create(CashierApi.class);
                        return (T) api;
                    }
                case 3:
                    {
                        SingletonComponentImpl component = singletonComponent;
                        // Getting the client first builds the interceptors and the preferences
                        // object if needed.
                        OkHttpClient client = component.okHttpClientProvider.get();
                        Gson gson = singletonComponent.gsonProvider.get();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
                        ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
                        // The system property cashier.api.url, when set, replaces the code's own base
                        // URL (runs and tests point it at the backend stand-in in stubs/).
                        HttpUrl.Builder urlBuilder = HttpUrl.get(System.getProperty("cashier.api.url", "https://backend.example/")).newBuilder();
                        HttpUrl baseUrl = urlBuilder.build();
                        List<String> pathSegments = baseUrl.pathSegments();
                        // HttpUrl gives an empty last segment only for a path that ends in a
                        // slash: the path /api/ has the segments "api" and "", so it passes, while
                        // /api ends in "api" and throws.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        // Gson is the only converter added here, so any body the built-in
                        // converters do not handle goes through the lenient Gson from case 8.
                        converterFactories.add(GsonConverterFactory.create(gson));
                        // build() takes the platform's default callback executor.
                        // When Java 8 types exist, build() puts the CompletableFuture adapter ahead of
                        // the default one, and the first factory that matches a return type wins.
                        ArrayList<CallAdapter.Factory> adapterFactories = new ArrayList<>(callAdapterFactories);
                        adapterFactories.forEach(retrofitBuilder::addCallAdapterFactory);
                        // build() puts the built-in converters first so they take precedence over
                        // Gson; Optional goes last.
                        converterFactories.forEach(retrofitBuilder::addConverterFactory);
                        return (T) retrofitBuilder.client(client).baseUrl(baseUrl).build();
                    }
                case 4:
                    {
                        SingletonComponentImpl component = singletonComponent;
                        Interceptor authInterceptor = component.authInterceptorProvider.get();
                        HttpLoggingInterceptor loggingInterceptor = singletonComponent.loggingInterceptorProvider.get();
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // OkHttp runs application interceptors in the order they are added, so the
                        // logging interceptor sees each request before the auth interceptor
                        // handles it and sees each response after it.
                        builder.addInterceptor(loggingInterceptor);
                        builder.addInterceptor(authInterceptor);
                        // Connect, write and read each allow 60 seconds; a stalled request fails
                        // with an exception from OkHttp once its limit passes.
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(60, unit);
                        builder.writeTimeout(60, unit);
                        builder.readTimeout(60, unit);
                        return (T) builder.build();
                    }
                case 5:
                    {
                        SingletonComponentImpl component = singletonComponent;
                        AppScheduler preferencesManager = component.preferencesManagerProvider.get();
                        // The interceptor gets the cached preferences object, the same one that
                        // sync workers receive.
                        return (T) new AuthInterceptor(preferencesManager);
                    }
                case 6:
                    {
                        SingletonComponentImpl component = singletonComponent;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // AppScheduler receives the application context from the module, so it
                        // does not hold an activity.
                        return (T) new AppScheduler(context);
                    }
                case 7:
                    {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        // logging level
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        return (T) loggingInterceptor;
                    }
                case 8:
                    {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Lenient mode relaxes JSON syntax rules, so some malformed responses
                        // still parse instead of throwing.
                        gsonBuilder.setLenient();
                        return (T) gsonBuilder.create();
                    }
                case 9:
                    // Cases 9 to 11 return factories that have no dependencies, and the
                    // SingleCheck wrapper keeps the first one built.
                    return (T) new ImageCachingWorkerFactory();
                case 10:
                    return (T) new ImageCompressorWorkerFactory();
                case 11:
                    return (T) new ImageDeleteWorkerFactory();
                case 12:
                    // Each worker gets a new OrdersRepository built from DAOs freshly requested
                    // from the shared database. The preferences provider caches one instance, so
                    // both preferences get calls below return the same object.
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public final ListenableWorker create(Context context, WorkerParameters parameters) {
                            SingletonComponentImpl component = SwitchingProvider.this.singletonComponent;
                            OrderApi orderDao = component.getOrderDao();
                            ProductDao productDao = component.getProductDao();
                            AppScheduler preferencesManager = component.preferencesManagerProvider.get();
                            OrdersRepository repository = new OrdersRepository(orderDao, productDao, preferencesManager);
                            CashierApi api = SwitchingProvider.this.singletonComponent.cashierApiProvider.get();
                            AppScheduler workerPreferences = SwitchingProvider.this.singletonComponent.preferencesManagerProvider.get();
                            return new SyncOrdersWorker(context, parameters, repository, api, workerPreferences);
                        }
                    };
                default:
                    // Reached only when the constructor was given an id outside 0 to 12.
                    throw new AssertionError(id);
            }
        }
    }
}
