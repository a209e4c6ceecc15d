/*
 * Holds a ConstraintLayout root and the TabLayout placed in it; there is no lookup code, so
 * whoever builds the binding must pass the matching views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TabLayout tabPlanning;

  public TabsBinding(ConstraintLayout rootView, TabLayout tabPlanning) {
    this.rootView = rootView;
    this.tabPlanning = tabPlanning;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
