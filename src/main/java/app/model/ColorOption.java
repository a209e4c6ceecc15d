/*
 * Pairs a color string with a mutable selection flag, and compares and hashes instances on both
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ColorOption {
    public final String color;
    /**
     * Included in equals and hashCode, so toggling it changes the hash; an instance must not be
     * toggled while stored in a HashSet or used as a HashMap key.
     */
    public boolean isSelected;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Color(color=");
        sb.append(this.color);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(')');
        return sb.toString();
    }

    public ColorOption(String color) {
        this.color = color;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorOption)) {
            return false;
        }
        ColorOption colorOption = (ColorOption)object;
        if (!Intrinsics.areEqual((Object)this.color, (Object)colorOption.color)) {
            return false;
        }
        return this.isSelected == colorOption.isSelected;
    }

    public int hashCode() {
        // color is dereferenced here, so it must be non-null.
        int n = this.color.hashCode();
        int n2 = this.isSelected ? 1 : 0;
        if (n2 != 0) {
            n2 = 1;
        }
        return n * 31 + n2;
    }
}
