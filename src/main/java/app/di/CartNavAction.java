/*
 * Describes a navigation action to the cart destination that carries a table id and a tablet flag.
 * getArguments packs both values into a Bundle under "table_id" and "is_tablet". equals and
 * hashCode compare only those two fields, so actionId, which every instance sets the same way,
 * plays no part.
 */
package app.di;

import android.os.Bundle;

import com.cyvelin.cashier.R;

import androidx.navigation.NavDirections;

public final class CartNavAction implements NavDirections {
  public final int tableId;

  public final boolean isTablet;

  public final int actionId;

  /**
   * The no-argument form defaults to table 0 and isTablet true.
   */
  public CartNavAction() {
    this(0, true);
  }

  public CartNavAction(int tableId, boolean isTablet) {
    this.tableId = tableId;
    this.isTablet = isTablet;
    this.actionId = R.id.action_global_cartFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putInt("table_id", tableId);
    __result.putBoolean("is_tablet", isTablet);
    return __result;
  }

  @Override
  public final int getActionId() {
    return actionId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CartNavAction that = (CartNavAction) object;
    if (tableId != that.tableId) {
      return false;
    }
    return isTablet == that.isTablet;
  }

  @Override
  public final int hashCode() {
    int result = tableId;
    // Worked example: tableId 3 with isTablet true gives 31 * 3 + 1 = 94.
    result = 31 * result + (isTablet ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalCartFragment(tableId=" + tableId
        + ", isTablet=" + isTablet
        + ")";
  }
}
