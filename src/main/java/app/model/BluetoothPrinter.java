/*
 * Holds a Bluetooth printer's name, MAC and PrinterType as a value object whose equals and
 * hashCode use all three fields, so instances with matching values are interchangeable as map
 * keys. Only type can be reassigned after construction.
 */
package app.model;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPrinter {
    public final String name;
    public final String mac;
    /**
     * Mutable yet part of equals and hashCode, so reassigning it while the object sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    public PrinterType type;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Printer(name=");
        sb.append((Object)this.name);
        sb.append(", mac=");
        sb.append(this.mac);
        sb.append(", type=");
        sb.append((Object)this.type);
        sb.append(')');
        return sb.toString();
    }

    public BluetoothPrinter(String name, String mac, PrinterType printerType) {
        this.name = name;
        this.mac = mac;
        this.type = printerType;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BluetoothPrinter)) {
            return false;
        }
        BluetoothPrinter bluetoothPrinter = (BluetoothPrinter)object;
        if (!Intrinsics.areEqual((Object)this.name, (Object)bluetoothPrinter.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.mac, (Object)bluetoothPrinter.mac)) {
            return false;
        }
        return this.type == bluetoothPrinter.type;
    }

    public int hashCode() {
        // name and type fall back to 0 when null, but mac is dereferenced directly, so hashCode
        // needs a non-null mac.
        int n = this.name == null ? 0 : this.name.hashCode();
        n = (n * 31 + this.mac.hashCode()) * 31;
        PrinterType printerType = this.type;
        int n2 = printerType != null ? ((Enum)printerType).hashCode() : 0;
        return n + n2;
    }
}
