/*
 * Wraps a non-null name as a value object, so equality and hash depend only on that name and two
 * instances built from equal strings compare equal and can serve as map keys.
 */
package app.events;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // Mixes the name's hash with a constant, so equal names still give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }
}
