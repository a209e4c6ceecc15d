/*
 * Describes a navigation action to the customer sheet that carries an array of OrderItem.
 * getArguments stores the array as a Parcelable array under "items". equals and hashCode compare
 * the array element by element, so two actions holding different arrays with equal items count as
 * equal.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.OrderItem;

import androidx.navigation.NavDirections;

import java.util.Arrays;

public final class CustomerSheetNavAction implements NavDirections {
  public final OrderItem[] items;

  public final int actionId;

  public CustomerSheetNavAction(OrderItem[] items) {
    // The array reference is kept as given, so later changes to its elements show up in
    // getArguments, equals and hashCode.
    this.items = items;
    this.actionId = R.id.action_global_customerSheet;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The cast succeeds only when OrderItem is Parcelable. A null array is stored under the key as
    // null.
    __result.putParcelableArray("items", (Parcelable[]) items);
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
    CustomerSheetNavAction that = (CustomerSheetNavAction) object;
    // Arrays.equals calls OrderItem.equals on each pair of elements, and two null arrays count as
    // equal.
    if (!Arrays.equals(items, that.items)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(items);
  }

  @Override
  public final String toString() {
    return "ActionGlobalCustomerSheet(items=" + Arrays.toString(items) + ")";
  }
}
