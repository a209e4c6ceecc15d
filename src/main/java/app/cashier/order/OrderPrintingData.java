/*
 * Immutable value holding the cart, identifiers, people, order type and print flag for one order.
 * equals, hashCode and toString each cover all ten fields, so a field added to the class must be
 * added to all three to keep equal objects hashing alike. The primary constructor rejects a null
 * cart or order type. The mask constructor fills chosen arguments with fixed defaults before
 * delegating to it.
 */
package app.cashier.order;

import app.preferences.OrderInfo;
import app.preferences.ReceiptText;

import com.cyvelin.cashier.model.local.enums.OrderType;
import com.cyvelin.cashier.model.local.models.Driver;
import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderPrintingData {
    public final List<OrderItem> cartItems;
    public final int orderId;
    public final Integer orderNumber;
    public final int tableNumber;
    public final User customer;
    public final OrderType orderType;
    public final ReceiptText user;
    public final OrderInfo localAuth;
    public final Driver driver;
    public final boolean shouldPrint;

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. A null field adds
        // 0, and shouldPrint adds 1 or 0. For example, a cart hash of 1 and an orderId of 2 give
        // (31 + 2) * 31 = 1023 on this line.
        int hashCode = (this.cartItems.hashCode() * 31 + this.orderId) * 31;
        Integer num = this.orderNumber;
        int hashCode2 = ((hashCode + (num != null ? num.hashCode() : 0)) * 31 + this.tableNumber) * 31;
        User user = this.customer;
        int hashCode3 = (hashCode2 + (user != null ? user.hashCode() : 0)) * 31;
        // Adding the order type's hash before the running value gives the same sum as the other
        // steps.
        int hashCode4 = (this.orderType.hashCode() + hashCode3) * 31;
        ReceiptText receiptText = this.user;
        int hashCode5 = (hashCode4 + (receiptText != null ? receiptText.hashCode() : 0)) * 31;
        OrderInfo orderInfo = this.localAuth;
        int hashCode6 = (hashCode5 + (orderInfo != null ? orderInfo.hashCode() : 0)) * 31;
        Driver driver = this.driver;
        int hashCode7 = (hashCode6 + (driver != null ? driver.hashCode() : 0)) * 31;
        return hashCode7 + (this.shouldPrint ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Output has the form OrderPrintingData(cartItems=..., orderId=..., ..., shouldPrint=...),
        // with the fields in declaration order.
        StringBuilder builder = new StringBuilder("OrderPrintingData(cartItems=");
        builder.append(this.cartItems);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", orderNumber=");
        builder.append(this.orderNumber);
        builder.append(", tableNumber=");
        builder.append(this.tableNumber);
        builder.append(", customer=");
        builder.append(this.customer);
        builder.append(", orderType=");
        builder.append(this.orderType);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", localAuth=");
        builder.append(this.localAuth);
        builder.append(", driver=");
        builder.append(this.driver);
        builder.append(", shouldPrint=");
        builder.append(this.shouldPrint);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OrderPrintingData) {
                OrderPrintingData other = (OrderPrintingData) obj;
                // orderType is compared with ==, and the other object fields with
                // Intrinsics.areEqual, which treats two nulls as equal.
                return Intrinsics.areEqual(this.cartItems, other.cartItems) && this.orderId == other.orderId && Intrinsics.areEqual(this.orderNumber, other.orderNumber) && this.tableNumber == other.tableNumber && Intrinsics.areEqual(this.customer, other.customer) && this.orderType == other.orderType && Intrinsics.areEqual(this.user, other.user) && Intrinsics.areEqual(this.localAuth, other.localAuth) && Intrinsics.areEqual(this.driver, other.driver) && this.shouldPrint == other.shouldPrint;
            }
            return false;
        }
        return true;
    }

    public OrderPrintingData(List<OrderItem> cartItems, int orderId, Integer orderNumber, int tableNumber, User customer, OrderType orderType, ReceiptText user, OrderInfo localAuth, Driver driver, boolean shouldPrint) {
        // Only cartItems and orderType must be non-null; every other reference field may be null.
        Intrinsics.checkNotNullParameter(cartItems, "cartItems");
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        this.cartItems = cartItems;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.tableNumber = tableNumber;
        this.customer = customer;
        this.orderType = orderType;
        this.user = user;
        this.localAuth = localAuth;
        this.driver = driver;
        this.shouldPrint = shouldPrint;
    }

    // Each set bit of the mask replaces the matching argument with its default.
    public OrderPrintingData(List cartItems, int orderId, Integer orderNumber, int tableNumber, User customer, OrderType orderType, ReceiptText user, OrderInfo localAuth, Driver driver, int mask) {
        // cartItems has no bit and is always passed through, and shouldPrint comes only from bit
        // 512. Example: mask 36 (4 + 32) sets orderNumber to 0 and orderType to DINE_IN, keeps the
        // other arguments and gives shouldPrint false.
        this(cartItems, (mask & 2) != 0 ? 0 : orderId, (mask & 4) != 0 ? Integer.valueOf(0) : orderNumber, (mask & 8) != 0 ? 0 : tableNumber, (mask & 16) != 0 ? null : customer, (mask & 32) != 0 ? OrderType.DINE_IN : orderType, (mask & 64) != 0 ? null : user, (mask & 128) != 0 ? null : localAuth, (mask & 256) == 0 ? driver : null, (mask & 512) != 0);
    }
}
