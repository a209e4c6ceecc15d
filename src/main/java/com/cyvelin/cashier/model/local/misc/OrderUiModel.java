/*
 * Represents the rows of an order list as either a date separator or a wrapped Order, so one list
 * can mix headings and orders. Both row kinds compare by their payload, which lets list code
 * detect unchanged rows by equality.
 */
package com.cyvelin.cashier.model.local.misc;

import androidx.annotation.Keep;

import com.cyvelin.cashier.model.local.models.Order;

import kotlin.jvm.internal.Intrinsics;

@Keep
public interface OrderUiModel {
    final class DateSeparator implements OrderUiModel {
        /**
         * A long date value; separators holding the same value compare equal.
         */
        public final long date;

        public DateSeparator(long date) {
            this.date = date;
        }

        @Override
        public String toString() {
            return new StringBuilder("Separator(date=").append(this.date).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DateSeparator)) {
                return false;
            } else {
                DateSeparator that = (DateSeparator) other;
                return this.date == that.date;
            }
        }

        @Override
        public final int hashCode() {
            // Folds the high 32 bits into the low ones, as Long.hashCode does. For date = 1L << 32
            // the XOR gives 0x100000001, which casts to 1.
            return ((int) (this.date ^ (this.date >>> 32)));
        }
    }

    final class OrderItem2 implements OrderUiModel {
        public final Order order;

        public OrderItem2(Order order) {
            // Rejects a null order up front, so equals and hashCode below can use it without
            // checks.
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }

        @Override
        public String toString() {
            return new StringBuilder("UiModel(order=").append(this.order).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OrderItem2)) {
                return false;
            } else {
                OrderItem2 that = (OrderItem2) other;
                // Equality is delegated to Order.equals, so whether two rows match depends on how
                // Order defines it.
                return Intrinsics.areEqual(this.order, that.order);
            }
        }

        @Override
        public final int hashCode() {
            return this.order.hashCode();
        }
    }
}
