package app.coroutines.context;

import kotlin.Unit;

import sa.l_2;

import ta.k_2;

public final class d_2 extends k_2 implements l_2 {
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
    @Override public final Object l(Object unused) {
        r.s.removeCallbacks(s); return Unit.INSTANCE;
    }
}
