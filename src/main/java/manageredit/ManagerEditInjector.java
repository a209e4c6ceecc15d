/*
 * Injection hook that the fragment base calls once, on first attach.
 */
package manageredit;

public interface ManagerEditInjector {
    void inject();
}
