package app.cashier.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that adds argument 1 to the buyingCount of the product whose id is argument 2;
 * a negative argument lowers it.
 */
public final class ProductCountUpdater extends SharedSQLiteStatement {


    public ProductCountUpdater(RoomDatabase __db) {
        super(__db);
    }


    @Override
    public final String createQuery() {
        return "UPDATE products SET buyingCount = buyingCount + ? where id =?";
    }
}
