/*
 * Holds a public counter starting at zero and an active flag.
 */
package app.api;

public final class ApiRegistration {

    public int count = 0;
    public boolean isActive;

    public final void report(ApiKey<?> key, m5.b_2 result, String message) {
        throw null;
    }

}
