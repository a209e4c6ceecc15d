/*
 * Describes one service entry: integer name and icon values, a NavDirections destination, an
 * optional Roles value and an adminOnly flag. The constructor's last argument is a bitmask that
 * can replace the passed role with null and adminOnly with false, after which every field is
 * final. equals and hashCode compare all five fields, role by identity.
 */
package app.model;

import com.cyvelin.cashier.model.local.enums.Roles;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

public final class ServiceItem {
    public final int icon;
    public final NavDirections dest;
    public final boolean adminOnly;
    public final Roles role;
    public final int name;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Service(name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", dest=");
        sb.append(this.dest);
        sb.append(", role=");
        sb.append((Object)this.role);
        sb.append(", adminOnly=");
        sb.append(this.adminOnly);
        sb.append(')');
        return sb.toString();
    }

    public ServiceItem(int name, int icon, NavDirections dest, Roles roles, boolean adminOnly, int defaultsMask) {
        // Bit 0x8 drops the given role, bit 0x10 drops the given adminOnly flag.
        Roles role = (defaultsMask & 8) != 0 ? null : roles;
        boolean adminOnlyValue = (defaultsMask & 0x10) != 0 ? false : adminOnly;
        // Example: defaultsMask 0x18 with a role and adminOnly true yields role null and adminOnly
        // false; mask 0 keeps both; other bits have no effect here.
        this.name = name;
        this.icon = icon;
        this.dest = dest;
        this.role = role;
        this.adminOnly = adminOnlyValue;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ServiceItem)) {
            return false;
        }
        ServiceItem serviceItem = (ServiceItem)object;
        if (this.name != serviceItem.name) {
            return false;
        }
        if (this.icon != serviceItem.icon) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.dest, (Object)serviceItem.dest)) {
            return false;
        }
        if (this.role != serviceItem.role) {
            return false;
        }
        return this.adminOnly == serviceItem.adminOnly;
    }

    public int hashCode() {
        // dest is dereferenced without a null check, so it must be non-null; role alone is handled
        // as nullable, since the mask can null it.
        int n = (this.name * 31 + this.icon) * 31 + this.dest.hashCode();
        Roles roles = this.role;
        int roleHash = roles == null ? 0 : roles.hashCode();
        n = (n * 31 + roleHash) * 31;
        int n2 = this.adminOnly ? 1 : 0;
        return n + n2;
    }
}
