/*
 * Inflates the enable-Bluetooth sheet layout and exposes its request button and title text.
 * inflate builds the view tree, attaches it only if asked, then resolves both children and throws
 * if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.cyvelin.cashier.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for {@code layout/sheet_enable_bluetooth.xml}.
 */
public final class EnableBluetoothSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton enableButton;

  public final TextView messageText;

  public EnableBluetoothSheetBinding(LinearLayout rootView,
      MaterialButton enableButton, TextView messageText) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static EnableBluetoothSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself rather than
    // the parent. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_enable_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. A missing
    // tv_title, for example, yields a message ending in that id's resource name.
    missingId: {
      id = R.id.btn_request;
      MaterialButton enableButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_request);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
      if (messageText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new EnableBluetoothSheetBinding((LinearLayout) root, enableButton, messageText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
