/*
 * Models single and long clicks on a product as two immutable value classes behind one marker
 * interface, so a handler can branch on instanceof. Each wraps one Product and bases equals,
 * hashCode and toString on it, so events carrying equal products compare equal. Constructors store
 * the product with no null check.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.model.local.models.Product;


public interface ProductClickEvent {

    final class ProductSingleClick implements ProductClickEvent {
        public final Product product;
        public ProductSingleClick(Product product) {
            this.product = product;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductSingleClick)) {
                return false;
            }
            final ProductSingleClick that = (ProductSingleClick) (obj);
            // Intrinsics.areEqual defers to Product.equals, and treats two null references as
            // equal.
            if (!Intrinsics.areEqual(this.product, that.product)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            // Stays consistent with equals because both use only the wrapped product.
            return product.hashCode();
        }

        @Override public final String toString() {
            return new StringBuilder()
                    .append("SingleClick(product=")
                    .append(product)
                    .append(")")
                    .toString();
        }
    }

    final class ProductLongClick implements ProductClickEvent {
        public final Product product;
        public ProductLongClick(Product product) {
            this.product = product;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductLongClick)) {
                // A long click never equals a single click on the same product, since this
                // instanceof check fails first.
                return false;
            }
            final ProductLongClick that = (ProductLongClick) (obj);
            if (!Intrinsics.areEqual(this.product, that.product)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            return product.hashCode();
        }

        @Override public final String toString() {
            // Yields LongClick(product=...) using Product.toString.
            return new StringBuilder()
                    .append("LongClick(product=")
                    .append(product)
                    .append(")")
                    .toString();
        }
    }
}
