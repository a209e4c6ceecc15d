/*
 * Declares the printer calls that RemoteClient makes on a terminal's printer service and carries
 * them across a Binder connection by hand. Stub.asInterface turns a bound IBinder into a
 * PrintService: the object itself when service and caller share a process, otherwise a Proxy that
 * writes each call into a Parcel under one transaction code. On the receiving side,
 * Stub.onTransact reads that Parcel back and calls the matching method. The transaction numbers,
 * the descriptor and the argument order must therefore agree on both sides.
 */
package app.printservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the built-in printer service of SUNMI and similar terminals, as RemoteClient
 * uses it. getPaperWidth answers 1 for 58 mm paper and anything else for 80 mm.
 */
public interface PrintService extends IInterface {

    /**
     * Methods map to transaction codes in declaration order, from initPrinter at
     * FIRST_CALL_TRANSACTION + 0 to cutPaperCompat at + 12. Stub and Proxy both rely on that
     * pairing.
     */
    void initPrinter() throws RemoteException;

    void checkStatus() throws RemoteException;

    /**
     * The only call whose reply carries data: one int, read after the exception marker.
     */
    int getPaperWidth() throws RemoteException;

    void setAlignment(int alignment) throws RemoteException;

    void setTextStyle(int style) throws RemoteException;

    /**
     * Sent as the string followed by the float, and the stub reads them back in that order.
     */
    void printText(String text, float size) throws RemoteException;

    /**
     * The three arrays are sent one after another, and a null array crosses as null.
     */
    void printColumns(String[] texts, int[] widths, int[] aligns) throws RemoteException;

    /**
     * A null bitmap is allowed: it crosses as a 0 flag and arrives as null.
     */
    void printBitmap(Bitmap bitmap) throws RemoteException;

    void printQrCode(String text) throws RemoteException;

    /**
     * The bytes go through unchanged; on POS devices PrinterManager sends its five-byte drawer
     * kick this way.
     */
    void sendRawData(byte[] bytes) throws RemoteException;

    void feedPaper() throws RemoteException;

    void cutPaper() throws RemoteException;

    void cutPaperCompat() throws RemoteException;

    /**
     * Service side of the interface; asInterface gives callers a proxy for a remote binder.
     */
    abstract class Stub extends Binder implements PrintService {
        /**
         * Every Proxy call writes this as the interface token, and onTransact checks it with
         * enforceInterface. If it differs from the service's own descriptor, the call is refused
         * with a SecurityException, so it cannot be renamed on one side only.
         */
        public static final String DESCRIPTOR = "app.printservice.PrintService";

        /**
         * Codes are positional. If the service numbers its methods differently, a call runs
         * whatever method holds that number there, so new calls belong only at the end.
         */
        static final int TRANSACTION_initPrinter = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_checkStatus = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPaperWidth = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setAlignment = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setTextStyle = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_printText = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_printColumns = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_printBitmap = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_printQrCode = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_sendRawData = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_feedPaper = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_cutPaper = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_cutPaperCompat = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in the same
            // process returns it and asInterface skips the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static PrintService asInterface(IBinder binder) {
            // A null binder gives a null PrintService instead of a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            // In the service's own process the binder answers with the Stub itself, so calls run
            // directly without parceling. Across processes it answers null and a Proxy is built.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrintService) {
                return (PrintService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, while the proxy instead returns the remote binder it
            // wraps.
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder serves. It is answered before
            // enforceInterface because it carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Every other code must start with the DESCRIPTOR token the Proxy wrote; a mismatch
            // throws before any method runs.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_initPrinter: {
                    initPrinter();
                    // writeNoException goes first in each reply, because the proxy's readException
                    // expects that marker before any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkStatus: {
                    checkStatus();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getPaperWidth: {
                    int result = getPaperWidth();
                    reply.writeNoException();
                    // The result follows the no-exception marker, matching readInt after
                    // readException in the proxy.
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_setAlignment: {
                    int alignment = data.readInt();
                    setAlignment(alignment);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTextStyle: {
                    int style = data.readInt();
                    setTextStyle(style);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printText: {
                    String text = data.readString();
                    float size = data.readFloat();
                    printText(text, size);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printColumns: {
                    // Read in the order the proxy wrote them: texts, widths, then aligns.
                    String[] texts = data.createStringArray();
                    int[] widths = data.createIntArray();
                    int[] aligns = data.createIntArray();
                    printColumns(texts, widths, aligns);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printBitmap: {
                    // The leading int is the null flag the proxy wrote: 0 gives null, and any
                    // other value means a Bitmap parcel follows.
                    Bitmap bitmap = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
                    printBitmap(bitmap);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printQrCode: {
                    String text = data.readString();
                    printQrCode(text);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRawData: {
                    // createByteArray builds a new array of the length that writeByteArray wrote,
                    // and a null array arrives as null.
                    byte[] bytes = data.createByteArray();
                    sendRawData(bytes);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_feedPaper: {
                    feedPaper();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cutPaper: {
                    cutPaper();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cutPaperCompat: {
                    cutPaperCompat();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling, which serves system codes
                    // such as dump requests and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Forwards each call to the remote service as one binder transaction.
         */
        static final class Proxy implements PrintService {
            /**
             * Kept for the Proxy's whole life. If the service process dies, transact throws a
             * RemoteException (DeadObjectException) and does not reconnect.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void initPrinter() throws RemoteException {
                // Each call takes two pooled parcels, one for the request and one for the reply.
                // It returns both in finally, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous: transact blocks the calling thread until
                    // the service has run the method and filled the reply.
                    remote.transact(TRANSACTION_initPrinter, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply in
                    // place of the no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void checkStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_checkStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getPaperWidth() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getPaperWidth, data, reply, 0);
                    reply.readException();
                    // The int is read before finally recycles the reply, so the returned value is
                    // already copied out.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAlignment(int alignment) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments follow the token in the order onTransact reads them.
                    data.writeInt(alignment);
                    remote.transact(TRANSACTION_setAlignment, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTextStyle(int style) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(style);
                    remote.transact(TRANSACTION_setTextStyle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printText(String text, float size) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(text);
                    data.writeFloat(size);
                    remote.transact(TRANSACTION_printText, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printColumns(String[] texts, int[] widths, int[] aligns) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(texts);
                    data.writeIntArray(widths);
                    data.writeIntArray(aligns);
                    remote.transact(TRANSACTION_printColumns, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printBitmap(Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the null flag first: 1 followed by the bitmap, or 0 alone, which the
                    // stub turns back into null.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_printBitmap, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printQrCode(String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null text crosses as null through writeString and readString.
                    data.writeString(text);
                    remote.transact(TRANSACTION_printQrCode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendRawData(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray writes the length and then the bytes, and null is written as
                    // length -1.
                    data.writeByteArray(bytes);
                    remote.transact(TRANSACTION_sendRawData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void feedPaper() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_feedPaper, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cutPaper() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_cutPaper, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cutPaperCompat() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same framing as cutPaper but under its own code; how the two cuts differ is
                    // decided by the service.
                    remote.transact(TRANSACTION_cutPaperCompat, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
