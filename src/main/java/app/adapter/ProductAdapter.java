/*
 * Shows products, diffed by id through ProductDiffCallback. The view type depends on whether a
 * product has a photo, and it decides which of two card views is built. Each holder's root is a
 * ProductView that binds its product and reports clicks through a ProductSelectForwarder to
 * onProductClick.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseListAdapter;
import app.base.ui.DiffListAdapter;

import com.cyvelin.cashier.model.local.models.Product;

import events.ProductClickEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.product.ProductCardView;
import ui.product.ProductImageCardView;
import ui.product.ProductView;

public final class ProductAdapter extends DiffListAdapter<Product, ProductAdapter.ProductViewHolder> {
    public final Function1<ProductClickEvent, Unit> onProductClick;

    public final class ProductViewHolder extends BaseListAdapter.ItemViewHolder {
        public final View view;

        public ProductViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
            this.view = viewGroup;
        }

        @Override
        public final void bind(Object o) {
            // A fresh forwarder is passed on each bind. The cast requires both card types built in
            // onCreateViewHolder to be ProductView.
            Product product = (Product) o;
            ((ProductView) this.view).bindProduct(product, new ProductSelectForwarder(ProductAdapter.this));
        }
    }

    public ProductAdapter(Function1<? super ProductClickEvent, Unit> callback) {
        super(ProductDiffCallback.INSTANCE);
        this.onProductClick = (Function1<ProductClickEvent, Unit>) callback;
    }

    // 2 for products without a photo, 1 otherwise
    @Override
    public final int getItemViewType(int i) {
        Product product = (Product) getItem(i);
        // A null item is treated like a product with no photo and gets type 2.
        return (product == null ? null : product.getPhoto()) == null ? 2 : 1;
    }

    @Override
    public final ProductViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Type 2 builds a ProductCardView and any other type a ProductImageCardView. Both are
        // passed as ViewGroup to the holder constructor.
        return new ProductViewHolder(i == 2 ? new ProductCardView(parent.getContext()) : new ProductImageCardView(parent.getContext()));
    }
}
