/*
 * Typed navigation arguments for the order details screen, holding one required, non-null Order
 * read from the bundle key "order".
 */
package app.cashier.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Order;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class OrderDetailsFragmentArgs implements NavArgs {
   public final Order order;

   public OrderDetailsFragmentArgs(Order order) {
      this.order = order;
   }

   public static final OrderDetailsFragmentArgs fromBundle(Bundle bundle) {
      // The class loader is set first so the Order can be rebuilt when the bundle is read.
      bundle.setClassLoader(OrderDetailsFragmentArgs.class.getClassLoader());
      // Three cases throw rather than yield args without an order: a missing key, an Order type
      // that is neither Parcelable nor Serializable, and a key that is present but null.
      if (!bundle.containsKey("order")) {
         throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
      } else if (!Parcelable.class.isAssignableFrom(Order.class) && !Serializable.class.isAssignableFrom(Order.class)) {
         throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      } else {
         // bundle.get returns whatever is stored, so a value of another type under "order" fails
         // at this cast with ClassCastException.
         Order order = (Order)bundle.get("order");
         if (order == null) {
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
         } else {
            return new OrderDetailsFragmentArgs(order);
         }
      }
   }

   @Override
   public String toString() {
      return new StringBuilder("OrderDetailsFragmentArgs(order=").append(this.order).append(')').toString();
   }

   @Override
   public int hashCode() {
      // hashCode and equals depend only on the order, which fromBundle ensures is non-null.
      return this.order.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderDetailsFragmentArgs)) {
         return false;
      } else {
         OrderDetailsFragmentArgs otherArgs = (OrderDetailsFragmentArgs)other;
         if (!Intrinsics.areEqual(this.order, otherArgs.order)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
