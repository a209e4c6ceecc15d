/*
 * Describes a navigation action to the edit pager that carries an isEmpty flag, an optional
 * Product and an optional Category. getArguments writes the flag, then stores each object as
 * Parcelable or Serializable, depending on which interface its declared class implements. equals
 * and hashCode compare all three values with null-safe checks, so actions with the same flag and
 * equal or both-null objects match.
 */
package app.di;

import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Objects;

public final class EditPagerNavAction implements NavDirections {
  public final boolean isEmpty;

  public final Product product;

  public final Category category;

  public final int actionId;

  public EditPagerNavAction() {
    // The no-argument form means isEmpty is false and there is no product and no category.
    this(false, null, null);
  }

  public EditPagerNavAction(boolean isEmpty, Product product,
      Category category) {
    this.isEmpty = isEmpty;
    this.product = product;
    this.category = category;
    this.actionId = R.id.action_global_editPagerFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putBoolean("isEmpty", isEmpty);
    // The test looks at the declared class, not the instance, so every call takes the same branch.
    // Parcelable is tried first and Serializable second; if Product is neither, no "product" key
    // is written. A null product is still stored, as a null value.
    if (Parcelable.class.isAssignableFrom(Product.class)) {
      __result.putParcelable("product", (Parcelable) this.product);
    } else if (Serializable.class.isAssignableFrom(Product.class)) {
      // The cast through Object lets this line compile even when Product is not statically
      // Serializable.
      __result.putSerializable("product", (Serializable) (Object) this.product);
    }
    // Category follows the same Parcelable-then-Serializable choice as product, with the same
    // outcome when it is neither.
    if (Parcelable.class.isAssignableFrom(Category.class)) {
      __result.putParcelable("category", (Parcelable) this.category);
    } else if (Serializable.class.isAssignableFrom(Category.class)) {
      __result.putSerializable("category", (Serializable) (Object) this.category);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return actionId;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditPagerNavAction that = (EditPagerNavAction) object;
    // Fields are compared in the order flag, product, category, and the first mismatch returns
    // false.
    if (isEmpty != that.isEmpty) {
      return false;
    }
    if (!Objects.equals(product, that.product)) {
      return false;
    }
    if (!Objects.equals(category, that.category)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Worked example: isEmpty true with both objects null gives 1, then 31 * 1 + 0 = 31, then 31 *
    // 31 + 0 = 961.
    int result = isEmpty ? 1 : 0;
    result = 31 * result + Objects.hashCode(product);
    result = 31 * result + Objects.hashCode(category);
    return result;
  }

  @Override
  public final String toString() {
    return "ActionGlobalEditPagerFragment(isEmpty=" + isEmpty
        + ", product=" + product
        + ", category=" + category
        + ")";
  }
}
