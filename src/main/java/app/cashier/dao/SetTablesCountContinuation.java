package app.cashier.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
/**
 * State of one suspended setTablesCount call. label, result, count and tablesDao are carried
 * between resumptions.
 * ReportDao.kt's setTablesCount now compiles to its own state machine, so nothing creates this
 * class.
 */
@DebugMetadata(c = "com.cyvelin.cashier.model.local.dao.TablesDao$DefaultImpls", f = "TablesDao.kt", l = {34, 35, 36, 37}, m = "setTablesCount")
public final class SetTablesCountContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int count;
    public ReportDao tablesDao;

    public SetTablesCountContinuation(Continuation<? super SetTablesCountContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entering, so the resumed call can read the outcome.
        this.result = obj;
        // Marks the continuation as resumed before re-entering setTablesCount.
        this.label |= Integer.MIN_VALUE;
        return ReportDao.DefaultImpls.setTablesCount(null, 0, this);
    }
}
