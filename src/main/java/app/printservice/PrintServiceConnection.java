package app.printservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binding to the terminal's printer service that hands subclasses a PrintService instead of a raw
 * binder.
 */
public abstract class PrintServiceConnection implements ServiceConnection {

    public abstract void onConnected(PrintService service);

    public abstract void onDisconnected();

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        PrintService service = PrintService.Stub.asInterface(binder);
        // A null binder produces no callback, so onConnected never receives null.
        if (service != null) {
            onConnected(service);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
