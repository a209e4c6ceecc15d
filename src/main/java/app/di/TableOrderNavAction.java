/*
 * Describes a navigation action to the table order screen that carries a title and a table id.
 * getArguments writes them under "table_id" and "title". equals compares both fields, so actions
 * with equal titles and the same table id match.
 */
package app.di;

import android.os.Bundle;

import com.cyvelin.cashier.R;

import androidx.navigation.NavDirections;

public final class TableOrderNavAction implements NavDirections {
  public final String title;

  public final int tableId;

  public final int actionId;

  /**
   * There is no no-argument form: both the title and the table id must be supplied.
   */
  public TableOrderNavAction(String title, int tableId) {
    this.title = title;
    this.tableId = tableId;
    this.actionId = R.id.action_global_tableOrderFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putInt("table_id", tableId);
    // The title is stored as given, including null.
    __result.putString("title", title);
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
    TableOrderNavAction that = (TableOrderNavAction) object;
    // The title comparison handles null: two null titles are equal, and null never equals a
    // non-null title.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (tableId != that.tableId) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: title "A" has string hash 65, and with tableId 2 the result is 31 * 65 + 2 =
    // 2017.
    int result = title.hashCode();
    result = 31 * result + tableId;
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalTableOrderFragment(title=" + title
        + ", tableId=" + tableId
        + ")";
  }
}
