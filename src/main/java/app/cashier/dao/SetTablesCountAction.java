package app.cashier.dao;

public final class SetTablesCountAction implements sa.l_2 {
    public final TableDao dao;
    public final int count;

    public SetTablesCountAction(TableDao tableDao, int count) {
        this.dao = tableDao;
        this.count = count;
    }

    /**
     * The argument is cast to the continuation. setTablesCount runs with the captured dao and
     * count.
     */
    @Override
    public final Object l(Object obj) {
        TableDao tableDao = this.dao;
        int count = this.count;
        return TablesDao.DefaultImpls.setTablesCount(tableDao, count, (ma.d_2) obj);
    }
}
