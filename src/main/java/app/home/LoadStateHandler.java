/*
 * Called with each combined load state of the products list. It shows binding.addButton when the
 * list has finished loading with nothing in it, and hides it otherwise.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.view.View;

import com.cyvelin.cashier.ui.home.HomeFragment;

import app.ui.binding.HomeFragmentBinding;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingDataAdapter;

public final class LoadStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final HomeFragment fragment;

   public LoadStateHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((CombinedLoadStates) value);
      return Unit.INSTANCE;
   }

   public final void invoke(CombinedLoadStates loadState) {
      Intrinsics.checkNotNullParameter(loadState, "loadState");
      androidx.viewbinding.ViewBinding binding = this.fragment.binding;
      // A null view binding throws here.
      Intrinsics.checkNotNull(binding);
      View addButton = ((HomeFragmentBinding) binding).addButton;
      // If the binding has no addButton, the state change is ignored.
      if (addButton != null) {
         boolean notLoading = loadState.getSource().getRefresh() instanceof LoadState.NotLoading;
         boolean visible = false;
         // 0 is View.VISIBLE; it is set to 8, View.GONE, below unless visible.
         int visibility = 0;
         // The button shows only when the source refresh is NotLoading, append has reached the end
         // of pagination and the adapter holds no items.
         if (notLoading && loadState.getAppend().getEndOfPaginationReached()) {
            PagingDataAdapter adapter = this.fragment.productsAdapter;
            // productsAdapter is late-initialized; reading it while unset throws.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
               throw null;
            }

            // Example: refresh done, end reached and 0 items gives VISIBLE; 3 items, or a refresh
            // still running, gives GONE.
            if (adapter.getItemCount() < 1) {
               visible = true;
            } else {
               visible = false;
            }
         }

         if (!visible) {
            visibility = 8;
         }

         addButton.setVisibility(visibility);
      }

   }
}
