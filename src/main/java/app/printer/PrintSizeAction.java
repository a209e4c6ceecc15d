/*
 * A no-argument Kotlin lambda that asks ReceiptPrinter.printer for its paper size and sets
 * ReceiptPrinter.config to match. Invoking it before printer is set throws the Kotlin
 * uninitialized-property exception.
 */
package app.printer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrintSizeAction extends Lambda implements Function0 {
    public PrintSizeAction() {
        super(0);
    }

    public static final PrintSizeAction INSTANCE  = new PrintSizeAction();

    @Override
    public final Object invoke() {
        Printer printer = ReceiptPrinter.printer;
        if (printer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("printer");
            throw null;
        }
        String size = printer.getPaperSize();
        // A null paper size fails here with an exception before any config is chosen.
        Intrinsics.checkNotNullParameter(size, "size");
        // Only the exact string "58" selects config58; any other value, such as "80" or "76",
        // selects config80.
        ReceiptPrinter.config = Intrinsics.areEqual(size, "58") ? PrinterConfigs.config58 : PrinterConfigs.config80;
        return Unit.INSTANCE;
    }
}
