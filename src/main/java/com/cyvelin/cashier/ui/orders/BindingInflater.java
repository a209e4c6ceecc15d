/*
 * Inflates the order items layout and builds a FragmentOrderItemsBinding from it, as the
 * three-argument function OrderDetailsFragment returns for inflating its binding. Required child
 * views are looked up one after another. The first one absent ends the chain, and its resource
 * name goes into a NullPointerException.
 */
package com.cyvelin.cashier.ui.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.cyvelin.cashier.databinding.FragmentOrderItemsBinding;

import com.cyvelin.cashier.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * One stateless instance is shared by every caller that asks for the inflater.
    */
   public static final BindingInflater INSTANCE = new BindingInflater();

   public BindingInflater() {
      // Arity 3, owner class, name and JVM signature only describe this as a reference to
      // FragmentOrderItemsBinding.inflate; invoke below does the inflating itself.
      super(3, FragmentOrderItemsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cyvelin/cashier/databinding/FragmentOrderItemsBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater) inflaterArg;
      ViewGroup parent = (ViewGroup) parentArg;
      boolean attachToParent = (Boolean) attachArg;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflates with attachToRoot false and adds the view by hand afterward. So parent may be
      // null only when attachToParent is false; otherwise addView is called on null and throws.
      View view = inflater.inflate(R.layout.fragment_order_items, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // Holds the id being looked up so a missing view can be reported by name
      int missingId = R.id.app_bar;
      // missingId is set before each lookup, so on failure it names the first view not found. For
      // example, with app_bar and btn_print present but btn_print_to_network absent, the exception
      // names btn_print_to_network. app_bar must exist but is not passed to the binding.
      if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar) != null) {
         missingId = R.id.btn_print;
         ExtendedFloatingActionButton btnPrint = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.btn_print);
         if (btnPrint != null) {
            missingId = R.id.btn_print_to_network;
            ExtendedFloatingActionButton btnPrintToNetwork = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.btn_print_to_network);
            if (btnPrintToNetwork != null) {
               missingId = R.id.rv_items;
               RecyclerView rvItems = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_items);
               if (rvItems != null) {
                  missingId = R.id.tv_number;
                  TextView tvNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_number);
                  if (tvNumber != null) {
                     missingId = R.id.tv_total;
                     TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                     if (tvTotal != null) {
                        // The root is cast to CoordinatorLayout, so a layout with another root
                        // type fails with ClassCastException.
                        return new FragmentOrderItemsBinding((CoordinatorLayout) view, btnPrint, btnPrintToNetwork, rvItems, tvNumber, tvTotal);
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
