package app.printer;

import ia.i_2;

import ta.j;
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
            j.l("printer");
            throw null;
        }
        String size = printer.getPaperSize();
        j.f(size, "size");
        // Only the exact string "58" selects config58; every other size selects config80.
        ReceiptPrinter.config = j.a(size, "58") ? PrinterConfigs.config58 : PrinterConfigs.config80;
        return i_2.a;
    }
}
