/*
 * Navigation arguments for the orders screen with one optional Driver, read from the bundle key
 * "driver". A missing key and a stored null both give a null driver, so the screen can open
 * without one.
 */
package app.cashier.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Driver;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OrdersFragmentArgs implements NavArgs {
   public final Driver driver;

   public OrdersFragmentArgs(Driver driver) {
      this.driver = driver;
   }

   public OrdersFragmentArgs() {
      // Gives args with a null driver, the same result fromBundle returns for a bundle without the
      // key.
      this(null);
   }

   public static final OrdersFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(OrdersFragmentArgs.class.getClassLoader());
      Driver driver;
      if (bundle.containsKey("driver")) {
         // The Parcelable-or-Serializable check runs only when the key is present, so a bundle
         // without a driver never throws.
         if (!Parcelable.class.isAssignableFrom(Driver.class) && !Serializable.class.isAssignableFrom(Driver.class)) {
            throw new UnsupportedOperationException(Driver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         driver = (Driver)bundle.get("driver");
      } else {
         driver = null;
      }

      return new OrdersFragmentArgs(driver);
   }

   @Override
   public String toString() {
      return new StringBuilder("OrdersFragmentArgs(driver=").append(this.driver).append(')').toString();
   }

   @Override
   public int hashCode() {
      Driver driver = this.driver;
      // A null driver hashes to 0, and equals treats two null drivers as equal.
      return driver == null ? 0 : driver.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrdersFragmentArgs)) {
         return false;
      } else {
         OrdersFragmentArgs otherArgs = (OrdersFragmentArgs)other;
         if (!Intrinsics.areEqual(this.driver, otherArgs.driver)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
