/*
 * Navigation action that carries one Order to the order-items destination. getArguments packs it
 * into a Bundle under the key "order", which is the key OrderDetailsFragmentArgs.fromBundle reads.
 */
package app.cashier.orders;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Order;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ActionOrdersToOrderItems implements NavDirections {
   public final int actionId;
   public final Order order;

   public ActionOrdersToOrderItems(Order order) {
      this.order = order;
      // The destination is fixed, so only the order differs between instances.
      this.actionId = R.id.action_ordersFragment_to_orderItemsFragment;
   }

   @Override
   public String toString() {
      return new StringBuilder("ActionOrdersFragmentToOrderItemsFragment(order=")
              .append(this.order)
              .append(')')
              .toString();
   }

   @Override
   public int hashCode() {
      // This needs a non-null order, whereas equals compares with the null-tolerant
      // Intrinsics.areEqual. Two actions are equal exactly when their orders are equal.
      return this.order.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ActionOrdersToOrderItems)) {
         return false;
      } else {
         ActionOrdersToOrderItems otherAction = (ActionOrdersToOrderItems)other;
         if (!Intrinsics.areEqual(this.order, otherAction.order)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int getActionId() {
      return this.actionId;
   }

   @Override
   public Bundle getArguments() {
      Bundle result = new Bundle();
      // The storage form is chosen from Order's type at run time, Parcelable first and then
      // Serializable. A type that is neither makes getArguments throw instead of returning a
      // bundle.
      if (Parcelable.class.isAssignableFrom(Order.class)) {
         result.putParcelable("order", this.order);
      } else if (Serializable.class.isAssignableFrom(Order.class)) {
         result.putSerializable("order", (Serializable) (Object) this.order);
      } else {
         throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      return result;
   }
}
