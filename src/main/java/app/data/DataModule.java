package app.data;

/**
 * Module of the singleton component; it contributes no bindings of its own.
 */
public final class DataModule {
}
