package app.settings;

/**
 * Activity component hook for the settings activity.
 */
public interface SettingsActivityInjector {
    void injectSettingsActivity();
}
