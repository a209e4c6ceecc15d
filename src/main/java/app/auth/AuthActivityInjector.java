package app.auth;

/**
 * Activity component hook for the AuthActivity.
 */
public interface AuthActivityInjector {
    void injectAuthActivity();
}
