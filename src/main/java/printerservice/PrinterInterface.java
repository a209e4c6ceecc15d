/*
 * Carries print calls from the app to the terminal's printer service across processes. On the
 * calling side, Proxy writes the interface token and then each argument into a Parcel and sends it
 * under a fixed transaction code. On the service side, Stub.onTransact checks the token, reads the
 * arguments back in the same order, calls its own implementation, and writes an empty success
 * reply. Both sides must agree on the descriptor, the code of each method and the order of its
 * arguments. asInterface chooses between the local object and a Proxy.
 */
package printerservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the POS terminal's receipt printer service (package
 * recieptservice.com.recieptservice), as PrinterPresenter uses it. The service runs on the terminal
 * itself; PrinterServiceConnection hands a proxy of this interface to the printer.
 */
public interface PrinterInterface extends IInterface {

    void printText(String text);

    void setTextSize(float size);

    void setTextBold(boolean bold);

    void setAlignment(int alignment);

    /**
     * The three arrays travel separately, each with its own length, in the order texts, weights,
     * alignments; onTransact reads them back in that same order and does not compare their
     * lengths.
     */
    void printTableRow(String[] texts, int[] weights, int[] alignments);

    /**
     * A null bitmap is allowed: a leading int says whether a bitmap follows.
     */
    void printBitmap(Bitmap bitmap);

    void cutPaper();

    /**
     * Service side of the interface; asInterface gives callers a proxy for a remote binder.
     */
    abstract class Stub extends Binder implements PrinterInterface {
        /**
         * Proxy sends this string as the interface token and Stub enforces it on every call, so it
         * must equal the descriptor the service registers, or the service rejects the call.
         */
        public static final String DESCRIPTOR = "recieptservice.com.recieptservice.PrinterInterface";

        /**
         * Each method's code is FIRST_CALL_TRANSACTION plus its index from 0 to 6.
         * FIRST_CALL_TRANSACTION is 1, so printText is 1 and cutPaper is 7. Renumbering any entry
         * changes which method the other side runs.
         */
        static final int TRANSACTION_printText = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setTextSize = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setTextBold = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setAlignment = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_printTableRow = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_printBitmap = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_cutPaper = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, so a caller
         * in the same process gets the object itself rather than a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. A binder from this process yields the implementation directly,
         * so calls are plain method calls with no parceling. Any other binder is wrapped in a new
         * Proxy on every call.
         */
        public static PrinterInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PrinterInterface) {
                return (PrinterInterface) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the token check, because that transaction
            // carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // The token is the first thing in the parcel, so it has to be read before any
            // argument.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_printText: {
                    String text = data.readString();
                    printText(text);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTextSize: {
                    float size = data.readFloat();
                    setTextSize(size);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTextBold: {
                    // Booleans travel as ints: any nonzero value reads as true, and the proxy
                    // writes 1 or 0.
                    boolean bold = data.readInt() != 0;
                    setTextBold(bold);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAlignment: {
                    int alignment = data.readInt();
                    setAlignment(alignment);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printTableRow: {
                    String[] texts = data.createStringArray();
                    int[] weights = data.createIntArray();
                    int[] alignments = data.createIntArray();
                    printTableRow(texts, weights, alignments);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printBitmap: {
                    // The flag int comes first: 0 means null, and anything else means a parcelled
                    // Bitmap follows.
                    Bitmap bitmap = data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null;
                    printBitmap(bitmap);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cutPaper: {
                    cutPaper();
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed here go to Binder's default handling.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Forwards each call to the remote service as one binder transaction.
         */
        public static final class Proxy implements PrinterInterface {
            /**
             * asBinder returns this binder, so the proxy's identity is the remote service's
             * binder.
             */
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void printText(String text) {
                // Both parcels come from the shared pool. They are recycled in finally on every
                // path, including when a call throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(text);
                    // Flags 0 make the call synchronous, so it blocks until the service has run
                    // printText and replied.
                    remote.transact(TRANSACTION_printText, data, reply, 0);
                    // This consumes the success marker that writeNoException put in the reply, and
                    // rethrows here any exception the service wrote there instead.
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTextSize(float size) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeFloat(size);
                    remote.transact(TRANSACTION_setTextSize, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setTextBold(boolean bold) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0, because onTransact reads an int and treats nonzero as
                    // true.
                    data.writeInt(bold ? 1 : 0);
                    remote.transact(TRANSACTION_setTextBold, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAlignment(int alignment) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The alignment value is passed through unchanged; its meaning is up to the
                    // service.
                    data.writeInt(alignment);
                    remote.transact(TRANSACTION_setAlignment, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printTableRow(String[] texts, int[] weights, int[] alignments) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order of these writes must match the reads in onTransact's printTableRow
                    // case.
                    data.writeStringArray(texts);
                    data.writeIntArray(weights);
                    data.writeIntArray(alignments);
                    remote.transact(TRANSACTION_printTableRow, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void printBitmap(Bitmap bitmap) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int tells the stub whether a bitmap follows, so writeToParcel is skipped
                    // for null.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_printBitmap, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cutPaper() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token; the service performs the cut itself, unlike
                    // the raw ESC/POS bytes in PrinterCommands.
                    remote.transact(TRANSACTION_cutPaper, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The calls are declared without checked exceptions; a dead service surfaces
                    // as an unchecked one.
                    throw e.rethrowAsRuntimeException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
