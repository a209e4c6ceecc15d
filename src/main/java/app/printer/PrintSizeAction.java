package app.printer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import ta.k_2;

/**
 * Singleton action that picks ReceiptPrinter.config from the size the printer reports.
 */
public final class PrintSizeAction extends k_2 implements sa.a_2 {
    public PrintSizeAction() {
        super(0);
    }

    public static final PrintSizeAction INSTANCE  = new PrintSizeAction();

    @Override
    public final Object d() {
        Printer printer = ReceiptPrinter.printer;
        // Throws while no printer has been assigned.
        if (printer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("printer");
            throw null;
        }
        String size = printer.getPaperSize();
        Intrinsics.checkNotNullParameter(size, "size");
        // Only the exact string "58" selects config58; every other size selects config80.
        ReceiptPrinter.config = Intrinsics.areEqual(size, "58") ? PrinterConfigs.config58 : PrinterConfigs.config80;
        return Unit.INSTANCE;
    }
}
