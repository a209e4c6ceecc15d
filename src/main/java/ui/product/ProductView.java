/*
 * Common contract that lets any product card be filled from a product and wired to a selection
 * forwarder.
 */
package ui.product;

import com.cyvelin.cashier.model.local.models.Product;

import app.adapter.ProductSelectForwarder;

public interface ProductView {
    void bindProduct(Product product, ProductSelectForwarder forwarder);
}
