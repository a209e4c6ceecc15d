/*
 * Exposes the ten schema migrations to the singleton component as constants of this module. Each
 * constant points at the very Migration object that DatabaseMigrations holds.
 */
package app.modules;

import androidx.room.migration.Migration;

import app.data.DatabaseMigrations;

/**
 * The database migrations the singleton component adds when it builds cashier_database; the
 * bodies are in DatabaseMigrations.
 */
public final class ApplicationModule {
    /**
     * Read once when this class initializes, which first initializes DatabaseMigrations. The
     * fields are final, so they keep those objects after that.
     */
    public static final Migration MIGRATION_1_2 = DatabaseMigrations.MIGRATION_1_2;
    public static final Migration MIGRATION_2_3 = DatabaseMigrations.MIGRATION_2_3;
    public static final Migration MIGRATION_3_4 = DatabaseMigrations.MIGRATION_3_4;
    public static final Migration MIGRATION_4_5 = DatabaseMigrations.MIGRATION_4_5;
    public static final Migration MIGRATION_5_6 = DatabaseMigrations.MIGRATION_5_6;
    public static final Migration MIGRATION_6_7 = DatabaseMigrations.MIGRATION_6_7;
    public static final Migration MIGRATION_7_8 = DatabaseMigrations.MIGRATION_7_8;
    public static final Migration MIGRATION_8_9 = DatabaseMigrations.MIGRATION_8_9;
    public static final Migration MIGRATION_9_10 = DatabaseMigrations.MIGRATION_9_10;
    public static final Migration MIGRATION_10_11 = DatabaseMigrations.MIGRATION_10_11;
}
