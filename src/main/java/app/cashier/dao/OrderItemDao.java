package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.OrderItem;
import com.cyvelin.cashier.model.local.models.Product;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Items with a null orderId form a table's open tab. Items with an orderId belong to a placed
 * order, and only those count toward sales.
 */
public interface OrderItemDao {

    Object insertItem(OrderItem item, Continuation<? super Unit> continuation);

    Object deleteItem(OrderItem orderItem, Continuation<? super Unit> continuation);

    Flow observeUnorderedItems(int tableId);

    Flow observeUnorderedCount(int tableId);

    Object getUnprintedItems(int tableId, Continuation<? super List<OrderItem>> continuation);

    Object findUnprintedItem(int productId, int tableId, Continuation<? super OrderItem> continuation);

    Object markPrinted(int tableId, Continuation<? super Unit> continuation);

    Flow observeItemsByOrder(int orderId);

    Object getProductsWithThisMonthSales(Continuation<? super List<Product>> continuation);

    Object getProductsWithLastMonthSales(Continuation<? super List<Product>> continuation);

    Object getProductsWithDailySales(long sundaySaled, Continuation<? super List<Product>> continuation);

    Object incrementCount(int orderItemId, Continuation<? super Unit> continuation);
}
