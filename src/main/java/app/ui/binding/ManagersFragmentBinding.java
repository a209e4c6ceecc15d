/*
 * Inflates the managers screen layout and collects its views: a required manager list and extended
 * add button, and a details container that may be missing. inflate attaches the root if asked,
 * takes the optional view without a check, then searches for the required views in order and
 * throws naming the first absent id.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for {@code layout/fragment_managers.xml}.
 */
public final class ManagersFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView detailsView;

  public final ExtendedFloatingActionButton addButton;

  public final RecyclerView managersList;

  public ManagersFragmentBinding(ConstraintLayout rootView,
      FragmentContainerView detailsView,
      ExtendedFloatingActionButton addButton, RecyclerView managersList) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.addButton = addButton;
    this.managersList = managersList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A returned binding always has non-null addButton and managersList; only detailsView can be
   * null. When attachToParent is true, parent must be non-null.
   */
  public static ManagersFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which the later cast
    // and lookups rely on.
    View root = inflater.inflate(R.layout.fragment_managers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The details view is optional and may be null.
    FragmentContainerView detailsView =
        (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.details_view);
    int id;
    // The add button is searched before the list, so if both are missing the exception reports
    // fab_add_manager. id always holds the id of the view searched last.
    missingId: {
      id = R.id.fab_add_manager;
      ExtendedFloatingActionButton addButton =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(root, R.id.fab_add_manager);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.rv_managers;
      RecyclerView managersList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_managers);
      if (managersList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ManagersFragmentBinding((ConstraintLayout) root, detailsView, addButton,
          managersList);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
