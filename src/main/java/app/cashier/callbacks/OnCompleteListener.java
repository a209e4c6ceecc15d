/*
 * A single no-argument callback, used to signal that some work has completed.
 */
package app.cashier.callbacks;

public interface OnCompleteListener {

    void onComplete();
}
