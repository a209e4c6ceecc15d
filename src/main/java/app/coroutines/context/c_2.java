package app.coroutines.context;

import kotlin.Unit;

import bb.i_2;
import bb.j;

/**
 * Pairs a continuation with its dispatcher so both can be handed off as one Runnable.
 */
public final class c_2 implements Runnable {
    public final i_2 q;
    public final e_2 r;

    public c_2(final j continuation, final e_2 dispatcher) {
        super();
        this.q = continuation;
        this.r = dispatcher;
    }

    @Override public final void run() {
        q.r(r, Unit.INSTANCE);
    }
}
