/*
 * Process-wide singleton that binds Android services and records each ServiceConnection it binds,
 * so unbinding can find the stored connection. bindWithTracking passes the context's class name as
 * a label to bindInternal. That method refuses a target package whose application flags mark it
 * stopped, then either binds an UntrackedConnection directly or registers the connection in the
 * shared map before binding. It drops the entry again if binding returns false or throws.
 * unbindWithTracking unbinds either the stored or the given connection and swallows the common
 * unbind exceptions on both paths.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import checks.NullChecks;

import packageinfo.PackageManagerWrappers;

import serviceconnection.UntrackedConnection;

public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Each tracked connection maps to itself. ConcurrentHashMap lets binds and unbinds on
     * different threads update it without taking the class lock.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock, and the second
     * null check under the lock stops two threads from each creating an instance.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = instance;
        NullChecks.requireNonNull(tracker);
        return tracker;
    }

    /**
     * The context's class name is only used to label the duplicate-binding warning.
     */
    public boolean bindWithTracking(Context context, Intent intent, ServiceConnection serviceConnection, int n) {

        return this.bindInternal(context, context.getClass().getName(), intent, serviceConnection, n);

    }

    /**
     * string only appears in the duplicate-binding log, and n is passed unchanged as the
     * bindService flags. The method returns false without binding when the target package is
     * stopped.
     */
    public boolean bindInternal(Context context, String string, Intent intent, ServiceConnection serviceConnection, int n) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks a package that is in the stopped state
                if ((PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // unknown package: bind anyway
            }
        }
        // Untracked connections never enter the map, so unbindWithTracking also unbinds them
        // directly.
        if (serviceConnection instanceof UntrackedConnection) {
            return context.bindService(intent, serviceConnection, n);
        }
        // putIfAbsent returns the value already stored for an equal key. Only a different object
        // that is equal to this one triggers the warning; rebinding the same object does not.
        ServiceConnection serviceConnection2 = this.bindings.putIfAbsent(serviceConnection, serviceConnection);
        if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, string, intent.getAction()));
        }
        boolean bl;
        try {
            bl = context.bindService(intent, serviceConnection, n);
        } catch (Throwable throwable) {
            // The entry is removed before rethrowing, so a bind that throws leaves no tracked
            // connection behind.
            this.bindings.remove(serviceConnection, serviceConnection);
            throw throwable;
        }
        // A false result from bindService also undoes the registration, so only successful binds
        // stay in the map.
        if (!bl) {
            this.bindings.remove(serviceConnection, serviceConnection);
            return false;
        }
        return bl;

    }

    /**
     * Tracked connections are unbound with the instance stored in the map. Removal sits in
     * finally, so the entry goes even if unbinding throws something not caught here.
     */
    public void unbindWithTracking(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedConnection) && this.bindings.containsKey(serviceConnection)) {
            try {
                try {
                    context.unbindService(this.bindings.get(serviceConnection));
                } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException exception) {
                    // ignored
                }
            } finally {
                this.bindings.remove(serviceConnection);
            }
            return;
        }
        // This path is reached for untracked connections and for ones absent from the map, such as
        // a connection never bound through this class or already unbound.
        try {
            context.unbindService(serviceConnection);
        } catch (NoSuchElementException | IllegalArgumentException | IllegalStateException exception) {
            // ignored
        }
    }
}
