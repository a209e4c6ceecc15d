package app.coroutines.context;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Pairs a continuation with its dispatcher so both can be handed off as one Runnable.
 */
public final class c_2 implements Runnable {
    public final CancellableContinuation q;
    public final HandlerContext r;

    public c_2(final CancellableContinuation continuation, final HandlerContext dispatcher) {
        super();
        this.q = continuation;
        this.r = dispatcher;
    }

    @Override public final void run() {
        q.resumeUndispatched(r, Unit.INSTANCE);
    }
}
