/*
 * Immutable wrapper around one PrinterType that sets a receipt's width and font size. equals and
 * hashCode depend only on that type, so two configurations with the same type are interchangeable.
 */
package app.printing;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

public final class PrinterConfiguration {
    public final PrinterType printerSize;

    public PrinterConfiguration(PrinterType printerSize) {
        this.printerSize = printerSize;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PrinterConfiguration(printerSize=").append(printerSize).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrinterConfiguration)) {
            return false;
        }
        PrinterConfiguration other = (PrinterConfiguration) o;
        return printerSize == other.printerSize;
    }

    @Override
    public final int hashCode() {
        // A null printerSize makes this throw NullPointerException, while equals still treats two
        // null values as equal.
        return printerSize.hashCode();
    }
}
