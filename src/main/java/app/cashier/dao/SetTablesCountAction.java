/*
 * Captures a TableDao and a count so that invoking this Function1 with a Continuation runs
 * ReportDao.DefaultImpls.setTablesCount with them and returns that call's result.
 */
package app.cashier.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
public final class SetTablesCountAction implements Function1 {
    public final TableDao dao;
    public final int count;

    public SetTablesCountAction(TableDao tableDao, int count) {
        this.dao = tableDao;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        TableDao tableDao = this.dao;
        int count = this.count;
        return ReportDao.DefaultImpls.setTablesCount(tableDao, count, (Continuation) obj);
    }
}
