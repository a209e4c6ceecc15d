package app.coroutines.context;

import kotlin.Unit;

import kotlinx.coroutines.android.HandlerContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemoveCallbacksOnCancel extends Lambda implements Function1 {
    public final HandlerContext dispatcher;
    public final Runnable task;

    public RemoveCallbacksOnCancel(final HandlerContext dispatcher, final ResumeUndispatchedRunnable task) {
        super(1);
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /**
     * The argument is ignored. Removes the stored task from the dispatcher's handler, so a posting
     * that hasn't run yet is dropped.
     */
    @Override public final Object invoke(Object unused) {
        dispatcher.handler.removeCallbacks(task); return Unit.INSTANCE;
    }
}
