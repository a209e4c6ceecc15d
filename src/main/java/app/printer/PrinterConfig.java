/*
 * Holds the layout values for one paper width: the separator line printed between receipt sections
 * and four font sizes, from small to extra large, that are passed as sizes to Printer.printText.
 * Two instances are equal when all five fields are equal, and hashCode and toString cover the same
 * fields.
 */
package app.printer;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterConfig {

    public final String separator;
    public final float smallFont;
    public final float mediumFont;
    public final float largeFont;
    public final float extraLargeFont;

    /**
     * A null separator fails fast through the Kotlin null check, so separator is never null
     * afterwards and hashCode can dereference it.
     */
    public PrinterConfig(String separator, float smallFont, float mediumFont, float largeFont, float extraLargeFont) {
        Intrinsics.checkNotNullParameter(separator, "separator");
        this.separator = separator;
        this.smallFont = smallFont;
        this.mediumFont = mediumFont;
        this.largeFont = largeFont;
        this.extraLargeFont = extraLargeFont;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PrinterConfig)) {
            return false;
        }
        PrinterConfig rhs = (PrinterConfig) other;
        if (!Intrinsics.areEqual(this.separator, rhs.separator)) {
            return false;
        }
        // Boxing the floats gives Float.equals semantics rather than ==, so NaN equals NaN and
        // 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(Float.valueOf(this.smallFont), Float.valueOf(rhs.smallFont))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.mediumFont), Float.valueOf(rhs.mediumFont))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.largeFont), Float.valueOf(rhs.largeFont))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.extraLargeFont), Float.valueOf(rhs.extraLargeFont))) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields with the multiplier 31, letting int overflow wrap. floatToIntBits
     * matches the boxed comparison in equals, so equal configs always hash alike.
     */
    public final int hashCode() {
        int result = this.separator.hashCode();
        result = result * 31
                + Float.floatToIntBits(this.smallFont);
        result = result * 31
                + Float.floatToIntBits(this.mediumFont);
        result = result * 31
                + Float.floatToIntBits(this.largeFont);
        result = result * 31
                + Float.floatToIntBits(this.extraLargeFont);
        return result;
    }

    /**
     * The separator ends in a newline, so the text spans two lines, as in
     * "PrinterConfig(separator=---…\n, smallFont=22.0, …)".
     */
    public final String toString() {
        StringBuilder f = new StringBuilder("PrinterConfig(separator=");
        f.append(separator)
                .append(", smallFont=");
        f.append(smallFont)
                .append(", mediumFont=");
        f.append(mediumFont)
                .append(", largeFont=");
        f.append(largeFont)
                .append(", extraLargeFont=");
        f.append(extraLargeFont)
                .append(')');
        return f.toString();
    }
}
