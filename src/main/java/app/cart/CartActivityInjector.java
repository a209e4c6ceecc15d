package app.cart;

/**
 * Activity component hook for the cart activity.
 */
public interface CartActivityInjector {
    void injectCartActivity();
}
