/*
 * Printer backed by a remote PrintService bound through an Android service connection. connect
 * binds the service, and ServiceCallback stores the connected service, initialises the printer and
 * clears the reference on disconnect. Print and paper methods do nothing while no service is held
 * and swallow RemoteExceptions, mostly by printing the stack trace, so callers get no failure
 * signal. Alignment and column width are fixed values and startRow does nothing.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;

import app.printer.Printer;
import app.printservice.PrintService;
import app.printservice.PrintServiceConnection;
import app.printservice.PrintServiceException;

import java.util.Locale;

public final class RemoteClient implements Printer {
    /**
     * Null while unbound; most methods copy it into a local before the null check so the check and
     * the call use the same reference.
     */
    public PrintService service;

    public final ServiceCallback connection = new ServiceCallback();

    @Override
    public final void cutPaper() {
        PrintService current = this.service;
        if (current == null) {
            return;
        }

        try {
            current.cutPaper();
        } catch (RemoteException e) {
            // fall back to the alternative cut command
            try {
                // Read again because the connection may have been dropped since the first call
                // failed.
                PrintService c = this.service;
                if (c != null) {
                    c.cutPaperCompat();
                }
            } catch (RemoteException e_) {
                e_.printStackTrace();
            }
        }
    }

    @Override
    public final void feedPaper() {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            current.feedPaper();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getAlignment() {
        // Constant, whatever setAlignment was last given.
        return 1;
    }

    @Override
    public final int getColumnWidth() {
        return 2;
    }

    @Override
    public final String getPaperSize() {
        PrintService current = this.service;
        if (current == null) return "58";
        else {
            try {
                // Width code 1 maps to "58" and any other code to "80"; no service or a failed
                // call also gives "58".
                return current.getPaperWidth() == 1 ? "58" : "80";
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "58";
    }

    @Override
    public final void printBitmap(Bitmap bitmap) {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            current.printBitmap(bitmap);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void printQrCode(String text) {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            current.printQrCode(text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void printRow(String[] texts, int[] widths, int[] aligns) {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            current.printColumns(texts, widths, aligns);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void printText(String text, float size, boolean bold) {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            // Style code 1 for bold and 2 for regular.
            current.setTextStyle(bold ? 1 : 2);
        } catch (RemoteException e) {
            // text is printed only if the fallback command succeeds
            if (bold) {
                try {
                    this.service.sendRawData(new byte[]{});
                } catch (RemoteException e_) {
                    e_.printStackTrace();
                    return;
                }
            } else {
                try {
                    this.service.sendRawData(new byte[]{});
                } catch (RemoteException e_) {
                    e_.printStackTrace();
                    return;
                }
            }
        }

        try {
            // Reached after a successful style call or a successful fallback; this uses the field,
            // not the local copy.
            this.service.printText(text, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setAlignment(int alignment) {
        PrintService current = this.service;
        if (current == null)
            return;

        try {
            current.setAlignment(alignment);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows need no setup here; printRow sends a whole row in one call.
     */
    @Override
    public final void startRow() {
    }

    @Override
    public final void connect(Context context) {
        PrintService current;
        try {
            PrintServiceConnection conn = this.connection;
            if (conn == null) {
                throw new PrintServiceException("parameter must be not null!");
            }

            Intent intent = new Intent();
            intent.setPackage("");
            intent.setAction("");
            Context ctx = context.getApplicationContext();
            // Binding through the application context ties the connection to the app rather than
            // to the passed context; BIND_AUTO_CREATE starts the service if it is not running.
            ctx.bindService(intent, conn, Context.BIND_AUTO_CREATE);

            // bindService connects asynchronously, so a service from this call's bind is not
            // stored yet; the status check runs only when one from an earlier connection is held.
            current = this.service;
            if (current == null) {
                return;
            }
        } catch (PrintServiceException e) {
            e.printStackTrace();
            return;
        }

        try {
            current.checkStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final class ServiceCallback extends PrintServiceConnection {
        @Override
        public final void onConnected(PrintService connected) {
            // Stored before initPrinter so the client can use the service even if initialisation
            // fails.
            RemoteClient.this.service = connected;
            PrintService co = connected;
            try {
                co.initPrinter();
            } catch (RemoteException e) {
                try {
                    if ((Build.SERIAL.toUpperCase(Locale.ENGLISH).contains("")) && false) {
                        throw new PrintServiceException("");
                    }
                } catch (PrintServiceException ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public final void onDisconnected() {
            // Later calls become no-ops until the next onConnected.
            RemoteClient.this.service = null;
        }
    }
}
