package app.cashier.dao;

import room.AppDatabase;
import room.SharedSqlStatement;

/**
 * Adds argument one to buyingCount of the product whose id is argument two.
 */
public final class ProductCountUpdater extends SharedSqlStatement {


    public ProductCountUpdater(AppDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE products SET buyingCount = buyingCount + ? where id =?";
    }
}
