/*
 * Holds the cart screen's navigation arguments, a table id and a tablet flag, with equality and
 * hashing based on both fields.
 */
package app.ui.cart;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class CartFragmentArgs implements NavArgs {
    public final boolean isTablet;
    public final int tableId;

    public CartFragmentArgs()
    {
        this(0, true);
    }

    public CartFragmentArgs(int tableId, boolean isTablet)
    {
        this.tableId = tableId;
        this.isTablet = isTablet;
    }

    public static final CartFragmentArgs fromBundle(Bundle bundle)
    {
        // The class loader is set before any key is read so the Bundle can unparcel its contents
        // with this app's classes.
        bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
        // Missing keys fall back to the same defaults as the no-argument constructor: table 0 and
        // tablet true.
        int tableId = bundle.containsKey("table_id") ? bundle.getInt("table_id") : 0;
        boolean isTablet = bundle.containsKey("is_tablet") ? bundle.getBoolean("is_tablet") : true;
        return new CartFragmentArgs(tableId, isTablet);
    }

    @Override
    public final String toString()
    {
        return "CartFragmentArgs(tableId=" + this.tableId + ", isTablet=" + this.isTablet + ')';
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CartFragmentArgs)) {
            return false;
        }
        CartFragmentArgs other = (CartFragmentArgs) o;
        if (this.tableId != other.tableId) {
            return false;
        }
        return this.isTablet == other.isTablet;
    }

    @Override
    public final int hashCode()
    {
        // Example: tableId 5 with isTablet true gives 5 * 31 + 1 = 156; the same pair gives 155
        // when isTablet is false.
        return this.tableId * 31 + (this.isTablet ? 1 : 0);
    }
}
