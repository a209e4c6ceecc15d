package app.settings.coroutines;

/**
 * Interface the generated component is cast to when HiltTablesCountSheetBase injects on attach.
 */
public interface TablesCountSheetInjector {
    void injectTablesCountSheet();
}
