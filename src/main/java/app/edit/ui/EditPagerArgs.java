/*
 * Navigation arguments for the edit pager: an isEmpty flag plus an optional product and category.
 * fromBundle reads each key if present and falls back to false or null when absent, and it throws
 * UnsupportedOperationException when Product or Category can be neither parcelled nor serialized,
 * a check made on the class rather than the stored value. equals, hashCode and toString treat the
 * three fields as one value.
 */
package app.edit.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;

import java.io.Serializable;
import java.util.Objects;

public final class EditPagerArgs implements NavArgs {
    public final Category category;

    public final boolean isEmpty;

    public final Product product;

    /**
     * Default arguments: not empty, no product, no category.
     */
    public EditPagerArgs() {
        this(false, null, null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EditPagerFragmentArgs(isEmpty=");
        sb.append(isEmpty);
        sb.append(", product=");
        sb.append(product);
        sb.append(", category=");
        sb.append(category);
        sb.append(')');
        return sb.toString();
    }

    public EditPagerArgs(boolean isEmpty, Product product, Category category) {
        this.isEmpty = isEmpty;
        this.product = product;
        this.category = category;
    }

    public static final EditPagerArgs fromBundle(Bundle bundle) {
        boolean isEmpty;
        Product product;
        // The class loader lets Parcelable values in the bundle be rebuilt with the app's own
        // classes when they are fetched below.
        bundle.setClassLoader(EditPagerArgs.class.getClassLoader());
        if (bundle.containsKey("isEmpty")) {
            isEmpty = bundle.getBoolean("isEmpty");
        } else {
            isEmpty = false;
        }
        if (bundle.containsKey("product")) {
            if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
                // Raw get plus cast, so a value of another type stored under this key fails with
                // ClassCastException.
                product = (Product) bundle.get("product");
            } else {
                throw new UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." + Product.class.getName());
            }
        } else {
            product = null;
        }
        Category category = null;
        if (bundle.containsKey("category")) {
            if (Parcelable.class.isAssignableFrom(Category.class) || Serializable.class.isAssignableFrom(Category.class)) {
                category = (Category) bundle.get("category");
            } else {
                throw new UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." + Category.class.getName());
            }
        }
        return new EditPagerArgs(isEmpty, product, category);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPagerArgs)) {
            return false;
        }
        EditPagerArgs editPagerArgs = (EditPagerArgs) obj;
        // Fields are compared in the order isEmpty, product, category; Objects.equals treats two
        // nulls as equal.
        if (isEmpty != editPagerArgs.isEmpty) {
            return false;
        }
        if (!Objects.equals(product, editPagerArgs.product)) {
            return false;
        }
        if (!Objects.equals(category, editPagerArgs.category)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination with null fields counting as 0: isEmpty true with
        // both objects null gives (1*31 + 0)*31 + 0 = 961, and false with both null gives 0.
        int result = (this.isEmpty ? 1 : 0) * 31;
        Product product = this.product;
        int categoryHash = 0;
        int hashCode = (result + (product == null ? 0 : product.hashCode())) * 31;
        Category category = this.category;
        if (category != null) {
            categoryHash = category.hashCode();
        }
        return hashCode + categoryHash;
    }
}
