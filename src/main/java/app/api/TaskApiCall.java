/*
 * Runs a subclass's doExecute through e and reports every failure to completionSource: a
 * RemoteException becomes a Status via u0.d, which a wraps in n5.a_2, while b passes a
 * RuntimeException on unchanged.
 */
package app.api;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.api.d_2;
import app.api.u0;

public abstract class TaskApiCall<T> extends BaseApiCall {
    public final l6.j<T> completionSource;

    public TaskApiCall(l6.j completionSource) {
        this.completionSource = completionSource;
    }

    public abstract void doExecute(d_2.a_2<?> connection) throws DeadObjectException;

    @Override
    public final void a(Status status) {
        this.completionSource.b(new n5.a_2(status));
    }

    @Override
    public final void b(RuntimeException runtimeException) {
        this.completionSource.b(runtimeException);
    }

    @Override
    public final void e(d_2.a_2<?> connection) throws DeadObjectException {
        // DeadObjectException is a subclass of RemoteException, so its clause must come first; it
        // alone is both reported and rethrown to the caller.
        try {
            doExecute(connection);
        } catch (DeadObjectException e) {
            a(u0.d(e));
            throw e;
        } catch (RemoteException e2) {
            a(u0.d(e2));
        } catch (RuntimeException e3) {
            b(e3);
        }
    }
}
