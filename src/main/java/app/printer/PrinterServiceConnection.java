/*
 * Turns a bound service's binder into a PrinterInterface and hands it to the subclass, then
 * reports disconnection through onPrinterDisconnected. A null binder is ignored, so
 * onPrinterConnected is not called for it.
 */
package app.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import printerservice.PrinterInterface;

public abstract class PrinterServiceConnection implements ServiceConnection {

    public abstract void onPrinterConnected(PrinterInterface printerInterface);

    public abstract void onPrinterDisconnected();

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder != null) {
            PrinterInterface printerInterface;
            // A binder from a service in the same process returns its local PrinterInterface
            // object, so calls skip marshalling; the descriptor must match the one the service
            // registered.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(PrinterInterface.Stub.DESCRIPTOR);
            if (!(queryLocalInterface == null || !(queryLocalInterface instanceof PrinterInterface))) {
                printerInterface = (PrinterInterface) queryLocalInterface;
            } else {
                // No local implementation: talk to the remote service through a proxy
                printerInterface = new PrinterInterface.Stub.Proxy(iBinder);
            }
            onPrinterConnected(printerInterface);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        onPrinterDisconnected();
    }
}
