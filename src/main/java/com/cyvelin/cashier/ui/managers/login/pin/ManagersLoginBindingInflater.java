/*
 * Inflates the PIN login layout and builds its binding, checking that the number grid, PIN digits,
 * reset-password and user-name views all exist. One shared instance is what the login fragment
 * returns as its binding inflater.
 */
package com.cyvelin.cashier.ui.managers.login.pin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.databinding.FragmentManagerLoginBinding;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.ui.custom.PinDigitsView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection rawtypes
 */
public final class ManagersLoginBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final ManagersLoginBindingInflater INSTANCE = new ManagersLoginBindingInflater();

   public ManagersLoginBindingInflater() {
      super(3, FragmentManagerLoginBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentManagerLoginBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      LayoutInflater inflater = (LayoutInflater) p0;
      ViewGroup parent = (ViewGroup) p1;
      boolean attachToParent = (Boolean) p2;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflated with the parent for layout params but not attached. Attaching is done by hand
      // below, so parent must be non-null when attachToParent is true.
      View v = inflater.inflate(R.layout.fragment_manager_login, parent, false);
      if (attachToParent) {
         parent.addView(v);
      }

      // id always holds the last view looked up, so a failed lookup names that view. For example,
      // if grid_numbers is found but pin_digits is not, the message names pin_digits.
      int id = R.id.grid_numbers;
      GridLayout gridNumbers = (GridLayout) ViewBindings.findChildViewById(v, id);
      if(gridNumbers != null) {
         id = R.id.pin_digits;
         PinDigitsView pinDigits = (PinDigitsView) ViewBindings.findChildViewById(v, id);
         if(pinDigits != null) {
            id = R.id.tv_reset_password;
            TextView resetPassword = (TextView) ViewBindings.findChildViewById(v, id);
            if(resetPassword != null) {
               id = R.id.tv_user_name;
               TextView userName = (TextView) ViewBindings.findChildViewById(v, id);
               if(userName != null) {
                  // The root must be a ConstraintLayout or the cast throws.
                  return new FragmentManagerLoginBinding((ConstraintLayout) v, gridNumbers, pinDigits, resetPassword, userName);
               }
            }
         }
      }

      String mId = v.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(mId));
   }
}
