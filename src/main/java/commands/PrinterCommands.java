package commands;

/**
 * Raw ESC/POS commands sent to receipt printers besides the printed image.
 */
public final class PrinterCommands {

    /**
     * GS V 66 0: feed the paper to the cutter and cut it.
     */
    public static final byte[] cutPaper = {0x1D, 0x56, 0x42, 0x00};

    private PrinterCommands() {
    }
}
