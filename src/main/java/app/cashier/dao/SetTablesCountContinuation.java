package app.cashier.dao;

/**
 * State of one suspended setTablesCount call. label, result, count and tablesDao are carried
 * between resumptions.
 */
@oa.e_2(c = "com.cyvelin.cashier.model.local.dao.TablesDao$DefaultImpls", f = "TablesDao.kt", l = {34, 35, 36, 37}, m = "setTablesCount")
public final class SetTablesCountContinuation extends oa.c_2 {
    public int label;
    public Object result;
    public int count;
    public TablesDao tablesDao;

    public SetTablesCountContinuation(ma.d_2<? super SetTablesCountContinuation> continuation) {
        super((ma.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        // Stored before re-entering, so the resumed call can read the outcome.
        this.result = obj;
        // Marks the continuation as resumed before re-entering setTablesCount.
        this.label |= Integer.MIN_VALUE;
        return TablesDao.DefaultImpls.setTablesCount(null, 0, this);
    }
}
