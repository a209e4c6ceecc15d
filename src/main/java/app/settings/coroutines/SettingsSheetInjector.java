package app.settings.coroutines;

/**
 * Interface the generated component is cast to when HiltSettingsSheetBase injects on attach.
 */
public interface SettingsSheetInjector {
    void injectSettingsSheet();
}
