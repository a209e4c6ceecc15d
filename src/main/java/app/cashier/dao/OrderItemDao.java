package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import java.util.List;

/**
 * Items with a null orderId form a table's open tab. Items with an orderId belong to a placed
 * order, and only those count toward sales.
 */
public interface OrderItemDao {

    Object insertItem(OrderItem item, ma.d_2<? super ia.i_2> continuation);

    Object deleteItem(OrderItem orderItem, ma.d_2<? super ia.i_2> continuation);

    eb.d0_2 observeUnorderedItems(int tableId);

    eb.d0_2 observeUnorderedCount(int tableId);

    Object getUnprintedItems(int tableId, ma.d_2<? super List<OrderItem>> continuation);

    Object findUnprintedItem(int productId, int tableId, ma.d_2<? super OrderItem> continuation);

    Object markPrinted(int tableId, ma.d_2<? super ia.i_2> continuation);

    eb.d0_2 observeItemsByOrder(int orderId);

    Object getProductsWithThisMonthSales(ma.d_2<? super List<Product>> continuation);

    Object getProductsWithLastMonthSales(ma.d_2<? super List<Product>> continuation);

    Object getProductsWithDailySales(long sundaySaled, ma.d_2<? super List<Product>> continuation);

    Object incrementCount(int orderItemId, ma.d_2<? super ia.i_2> continuation);
}
