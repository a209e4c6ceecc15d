/*
 * Navigation arguments for the table order screen, read from a Bundle that must hold a non-null
 * title and may hold a table id; equality and hashing use both fields.
 */
package app.cashier.tables;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class TableOrderFragmentArgs implements NavArgs {
    public final String title;
    public final int tableId;

    @Override
    public final String toString() {
        return "TableOrderFragmentArgs(title=" + this.title + ", tableId=" + this.tableId + ')';
    }

    public TableOrderFragmentArgs(String title, int tableId) {
        this.title = title;
        this.tableId = tableId;
    }

    public static final TableOrderFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the Bundle so its values are unmarshalled with the app's
        // class loader.
        bundle.setClassLoader(TableOrderFragmentArgs.class.getClassLoader());
        int tableId;
        // A missing table_id falls back to 0, so a bundle holding only title "Main" yields
        // TableOrderFragmentArgs(title=Main, tableId=0).
        if (bundle.containsKey("table_id")) {
            tableId = bundle.getInt("table_id");
        } else {
            tableId = 0;
        }

        String title;
        // Title is required: a missing key and a null value each throw IllegalArgumentException.
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }

        return new TableOrderFragmentArgs(title, tableId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TableOrderFragmentArgs)) {
            return false;
        } else {
            TableOrderFragmentArgs args = (TableOrderFragmentArgs) other;
            if (!Intrinsics.areEqual(this.title, ((TableOrderFragmentArgs) other).title)) {
                return false;
            } else {
                return this.tableId == args.tableId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: title hash times 31 plus tableId, so a title hash of 10 and
        // tableId 3 give 313, with int overflow wrapping.
        return this.title.hashCode() * 31 + this.tableId;
    }
}
