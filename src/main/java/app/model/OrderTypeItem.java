/*
 * Wraps a non-null OrderType with a mutable selection flag; equality compares the enum by identity
 * and the flag by value.
 */
package app.model;

import com.cyvelin.cashier.model.local.enums.OrderType;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTypeItem {
    public final OrderType orderType;
    /**
     * Counted in equals and hashCode, so flipping it changes the hash; don't flip it while the
     * item is a hash key.
     */
    public boolean isSelected;

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Type(orderType=");
        sb.append((Object)this.orderType);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(')');
        return sb.toString();
    }

    public OrderTypeItem(OrderType orderType) {
        Intrinsics.checkNotNullParameter((Object)orderType, "orderType");
        this.orderType = orderType;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderTypeItem)) {
            return false;
        }
        OrderTypeItem orderTypeItem = (OrderTypeItem)object;
        if (this.orderType != orderTypeItem.orderType) {
            return false;
        }
        return this.isSelected == orderTypeItem.isSelected;
    }

    public int hashCode() {
        int n = this.orderType.hashCode();
        int n2 = this.isSelected ? 1 : 0;
        if (n2 != 0) {
            n2 = 1;
        }
        // Amounts to orderType.hashCode() * 31 plus 1 when selected and 0 otherwise, so selected
        // and unselected items of the same type differ by exactly 1.
        return n * 31 + n2;
    }
}
