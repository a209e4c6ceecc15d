package app.launcher;

/**
 * Activity component hook for the launcher (SplashActivity).
 */
public interface LauncherActivityInjector {
    void injectLauncherActivity();
}
