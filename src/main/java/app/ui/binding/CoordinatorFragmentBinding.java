/*
 * Holds the CoordinatorLayout root of a screen and the FragmentContainerView it hosts; with no
 * inflate or bind method, the caller must supply both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorFragmentBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public CoordinatorFragmentBinding(CoordinatorLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
