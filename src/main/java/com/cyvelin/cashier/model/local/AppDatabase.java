/*
 * Declares an abstract Room database with nine abstract accessors, each returning one DAO
 * interface. AppDatabase_Impl supplies every body: it creates each DAO on its first call and
 * returns that same object to every later caller on the same database instance.
 */
package com.cyvelin.cashier.model.local;

import androidx.room.RoomDatabase;

import app.cashier.dao.CategoryDao;
import app.cashier.dao.DriverDao;
import app.cashier.dao.ExpenseDao;
import app.cashier.dao.ManagerShiftDao;
import app.cashier.dao.OrderApi;
import app.cashier.dao.OrderItemDao;
import app.cashier.dao.ProductDao;
import app.cashier.dao.ReportDao;
import app.cashier.dao.UserFlowDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserFlowDao getUserFlowDao();
    public abstract CategoryDao getCategoryDao();
    public abstract DriverDao getDriverDao();
    public abstract ExpenseDao getExpenseDao();
    public abstract ManagerShiftDao getManagerShiftDao();
    public abstract OrderApi getOrderApi();
    public abstract OrderItemDao getOrderItemDao();
    public abstract ProductDao getProductDao();
    public abstract ReportDao getReportDao();
}
