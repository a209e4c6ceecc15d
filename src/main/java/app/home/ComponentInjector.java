/*
 * Injection hook the base fragment calls once on its first attach.
 */
package app.home;

public interface ComponentInjector {
   void injectHomeFragment();
}
