/*
 * Printer implementation that forwards print calls to a PrinterInterface obtained by binding an
 * external printer service. connect binds with the built-in callback, which stores the interface
 * on connection and clears it on disconnect. Each forwarding method checks the interface for null
 * first, so calls made before connection or after disconnection are dropped silently.
 */
package printer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.printer.NullParameterException;
import app.printer.PrinterServiceConnection;

import printerservice.PrinterInterface;

import app.printer.Printer;

public final class PrinterPresenter implements Printer {

    public final PrinterServiceConnection callback;
    /**
     * Both fields are fixed at 1 and 2 in the constructor and are only read: getAlignment returns
     * density and getColumnWidth returns paperWidth.
     */
    public int density;
    public int paperWidth;

    /**
     * Written only by the connection callback, and null whenever no service is connected.
     */
    public PrinterInterface view;

    public PrinterPresenter() {
        density = 1;
        paperWidth = 2;

        callback = new PrinterServiceConnection() {
            @Override
            public void onPrinterConnected(PrinterInterface printerInterface) {
                view = printerInterface;
            }

            @Override
            public void onPrinterDisconnected() {
                view = null;
            }
        };
    }

    @Override
    public void printBitmap(Bitmap bitmap) {
        if (view != null) {
            view.printBitmap(bitmap);
        }
    }

    @Override
    public void feedPaper() {
    }

    @Override
    public void cutPaper() {
        if (view != null) {
            view.cutPaper();
        }
    }

    /**
     * The size is a constant and does not depend on the connected service.
     */
    @Override
    public String getPaperSize() {
        return "58";
    }

    @Override
    public int getAlignment() {
        return density;
    }

    @Override
    public int getColumnWidth() {
        return paperWidth;
    }

    /**
     * The alignment goes straight to the service without being stored, so getAlignment does not
     * reflect it.
     */
    @Override
    public void setAlignment(int alignment) {
        if (view != null) {
            view.setAlignment(alignment);
        }
    }

    /**
     * Binding is asynchronous: view stays null until onPrinterConnected runs, so print calls made
     * right after connect are dropped.
     */
    @Override
    public void connect(Context context) {
        try {
            PrinterServiceConnection connection = this.callback;
            // A NullParameterException thrown here is caught below and only printed, so connect
            // never throws it to the caller.
            if (connection == null) {
                throw new NullParameterException();
            }
            Intent intent = new Intent();
            intent.setClassName("recieptservice.com.recieptservice",
                    "recieptservice.com.recieptservice.service.PrinterService");
            // Binds through the application context.
            context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (NullParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * view is checked before each step, so if it becomes null partway the remaining steps are
     * skipped. Size and bold are applied before the text is sent.
     */
    @Override
    public void printText(String text, float textSize, boolean isBold) {
        if (view != null) {
            view.setTextSize(textSize);
        }
        if (view != null) {
            view.setTextBold(isBold);
        }
        if (view != null) {
            view.printText(text);
        }
    }

    @Override
    public void printRow(String[] texts, int[] weights, int[] alignments) {
        if (view != null) {
            view.printTableRow(texts, weights, alignments);
        }
    }

    @Override
    public void printQrCode(String qrCode) {
    }

    @Override
    public void startRow() {

    }

}
