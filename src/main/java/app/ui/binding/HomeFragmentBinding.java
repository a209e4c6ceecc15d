/*
 * Inflates the home screen layout and collects its views: two RecyclerViews that must be present,
 * plus an add button and a details container that may be absent. inflate looks up the optional
 * views first without any check, then searches for the required lists inside a labeled block that
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for {@code layout/fragment_home.xml}.
 */
public final class HomeFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton addButton;

  public final FragmentContainerView detailsView;

  public final RecyclerView categoriesList;

  public final RecyclerView productsList;

  public HomeFragmentBinding(ConstraintLayout rootView,
      MaterialButton addButton, FragmentContainerView detailsView,
      RecyclerView categoriesList, RecyclerView productsList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.detailsView = detailsView;
    this.categoriesList = categoriesList;
    this.productsList = productsList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * In a returned binding, addButton and detailsView may be null and must be checked before use,
   * while categoriesList and productsList are never null.
   */
  public static HomeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // root is added by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The add button and details view are optional and may be null.
    MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_add);
    // As with the add button, a null result here is stored as is and does not raise the
    // missing-view exception.
    FragmentContainerView detailsView =
        (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.details_view);
    int id;
    // The categories list is searched before the products list, and id is updated just before each
    // search. If rv_categories is missing, the error names it and rv_products is never searched.
    missingId: {
      id = R.id.rv_categories;
      RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_categories);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView productsList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_products);
      if (productsList == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new HomeFragmentBinding((ConstraintLayout) root, addButton, detailsView,
          categoriesList, productsList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
