/*
 * Describes a navigation action to the orders destination that carries an optional Driver.
 * getArguments stores the driver as Parcelable or Serializable, depending on what its declared
 * class implements. equals and hashCode depend only on the driver, with null-safe checks, so every
 * action without a driver is equal to every other.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Driver;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Objects;

public final class OrdersNavAction implements NavDirections {
  public final Driver driver;

  public final int actionId;

  public OrdersNavAction() {
    // The no-argument form means no driver is given; the null is still written into the arguments.
    this(null);
  }

  public OrdersNavAction(Driver driver) {
    this.driver = driver;
    this.actionId = R.id.action_global_ordersFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The type test uses the declared Driver class, so every call takes the same branch.
    // Parcelable wins over Serializable, and if Driver is neither, the Bundle comes back empty.
    if (Parcelable.class.isAssignableFrom(Driver.class)) {
      __result.putParcelable("driver", (Parcelable) this.driver);
    } else if (Serializable.class.isAssignableFrom(Driver.class)) {
      // The cast through Object lets this compile even when Driver is not statically Serializable.
      __result.putSerializable("driver", (Serializable) (Object) this.driver);
    }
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
    OrdersNavAction that = (OrdersNavAction) object;
    if (!Objects.equals(driver, that.driver)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Objects.hashCode returns 0 for a null driver, which matches the null-safe equals above.
    return Objects.hashCode(driver);
  }

  @Override
  public final String toString() {
    return "ActionGlobalOrdersFragment(driver=" + driver
        + ")";
  }
}
