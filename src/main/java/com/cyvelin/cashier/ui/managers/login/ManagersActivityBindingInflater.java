/*
 * Builds the activity's host binding from the activity_manager layout. One shared instance is what
 * the activity returns as its binding inflater.
 */
package com.cyvelin.cashier.ui.managers.login;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.cyvelin.cashier.R;

import app.ui.binding.FragmentHostBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * @noinspection rawtypes
 */
public final class ManagersActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final ManagersActivityBindingInflater INSTANCE = new ManagersActivityBindingInflater();

   public ManagersActivityBindingInflater() {
      // Declares itself a reference to a one-argument inflate function, but invoke below does the
      // inflation itself.
      super(1, FragmentHostBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/cyvelin/cashier/databinding/ActivityManagerBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      LayoutInflater inflater = (LayoutInflater) p0;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflated with no parent, so the root gets no parent layout params. The root must be a
      // CoordinatorLayout, or the cast below throws.
      View v = inflater.inflate(R.layout.activity_manager, null, false);

      int id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(v, id);
      if(fragmentContainerView == null) {
         // The message carries the full resource name of the missing view, so a layout without
         // fragment_container_view is named in the error.
         String mId = v.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(mId));
      }

      return new FragmentHostBinding((CoordinatorLayout) v, fragmentContainerView);
   }
}
