/*
 * Immutable value object describing a network kitchen printer by IP, port and type string; equals
 * and hashCode cover all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class KitchenPrinter {
    public final String ip;
    public final int port;
    public final String type;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KitchenPrinter(ip=");
        sb.append(this.ip);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }

    public KitchenPrinter(String ip, int port, String type) {
        // Only type fails fast on null here; ip is not checked, yet hashCode dereferences it, so
        // callers must pass a non-null ip.
        Intrinsics.checkNotNullParameter((Object)type, "type");
        this.ip = ip;
        this.port = port;
        this.type = type;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KitchenPrinter)) {
            return false;
        }
        KitchenPrinter kitchenPrinter = (KitchenPrinter)object;
        if (!Intrinsics.areEqual((Object)this.ip, (Object)kitchenPrinter.ip)) {
            return false;
        }
        if (this.port != kitchenPrinter.port) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.type, (Object)kitchenPrinter.type);
    }

    public int hashCode() {
        // Example: ip "a" (hash 97), port 9100 and type "b" (hash 98) give (97*31+9100)*31+98 =
        // 375415.
        return (this.ip.hashCode() * 31 + this.port) * 31 + this.type.hashCode();
    }
}
