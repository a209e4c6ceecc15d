/*
 * Declares the one inject() call that ActivityInjector makes on a generated component.
 */
package app.main.jobs;

public interface Injectable {
    void inject();
}
