package app.coroutines.context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class d_2 extends Lambda implements Function1 {
    public final e_2 r;
    public final Runnable s;

    public d_2(final e_2 dispatcher, final c_2 task) {
        super(1);
        this.r = dispatcher;
        this.s = task;
    }

    /**
     * The argument is ignored. Removes the stored task from r.s, so a posting that hasn't run yet
     * is dropped.
     */
    @Override public final Object invoke(Object unused) {
        r.s.removeCallbacks(s); return Unit.INSTANCE;
    }
}
