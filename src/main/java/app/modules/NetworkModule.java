package app.modules;

/**
 * The module instance that SingletonComponentImpl takes for the network bindings (providers 2 to
 * 8: API proxy, Retrofit, OkHttp client, interceptors, Gson). The component builds those objects
 * itself, so the module holds no members.
 */
public final class NetworkModule {
}
