/*
 * Holds a LinearLayout root and the MaterialButton inside it, giving direct access to the button;
 * with no inflate or bind method, both views are passed in ready-made.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SheetButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton button;

  public SheetButtonBinding(LinearLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
