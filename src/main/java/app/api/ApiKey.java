/*
 * Equality reduces to identity: equals is true only for the same instance, and every key hashes to
 * 0.
 */
package app.api;

public final class ApiKey<O> {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
