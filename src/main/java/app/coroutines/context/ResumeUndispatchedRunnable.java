/*
 * When run, resumes the stored continuation with Unit through resumeUndispatched, so the
 * dispatcher does not dispatch it again; RemoveCallbacksOnCancel removes this task from the
 * dispatcher's handler if it has not run yet.
 */
package app.coroutines.context;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class ResumeUndispatchedRunnable implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerContext dispatcher;

    public ResumeUndispatchedRunnable(final CancellableContinuation continuation, final HandlerContext dispatcher) {
        super();
        this.continuation = continuation;
        this.dispatcher = dispatcher;
    }

    @Override public final void run() {
        continuation.resumeUndispatched(dispatcher, Unit.INSTANCE);
    }
}
