/*
 * Binds a checkable list item, a ConstraintLayout root holding a check icon and a name label. bind
 * finds both children in an existing view and wraps them, while the constructor only stores the
 * views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;

public final class CheckableItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView checkIcon;

  public final TextView nameText;

  public CheckableItemBinding(ConstraintLayout rootView,
      ImageView checkIcon, TextView nameText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast when both children are found.
   */
  public static CheckableItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found. For example, if iv_check exists but tv_name does not, the exception reports tv_name's
    // resource name.
    missingId: {
      id = R.id.iv_check;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      return new CheckableItemBinding((ConstraintLayout) rootView, checkIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
