package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import com.cyvelin.cashier.ui.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;
import f1.m0_2;

public final class LoadStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final HomeFragment fragment;

   public LoadStateHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((f1.t_2) value);
      return Unit.INSTANCE;
   }

   public final void invoke(f1.t_2 loadState) {
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      androidx.viewbinding.ViewBinding binding = this.fragment.binding;
      Intrinsics.checkNotNull(binding);
      View addButton = ((HomeFragmentBinding) binding).addButton;
      // When the binding has no addButton, nothing changes.
      if (addButton != null) {
         boolean notLoading = loadState.d.a instanceof m0_2.c_2;
         boolean visible = false;
         int visibility = 0;
         // The button shows only when loadState.d.a is m0_2.c_2, loadState.c.a is true and the
         // adapter holds no items.
         if (notLoading && loadState.c.a) {
            f1.a2_2 adapter = this.fragment.productsAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
               throw null;
            }

            if (adapter.a() < 1) {
               visible = true;
            } else {
               visible = false;
            }
         }

         if (!visible) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            visibility = 8;
         }

         addButton.setVisibility(visibility);
      }

   }
}
