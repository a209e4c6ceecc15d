/*
 * Switches the home products list to a newly chosen category. Each call first detaches the
 * previous source. It then either observes the category's products LiveData with a
 * HomeEventObserver of kind 1, which submits each list, or, for a null category, starts
 * homeFragmentResetAndCollect in the fragment's lifecycle scope. The two fields carry the current
 * source from one call to the next.
 */
package app.home;

import kotlin.Unit;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.home.HomeFragment;

public final class CategorySelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final HomeFragment fragment;
   // What feeds the products list now: the selected category's query, or the collector of all
   // products.
   public androidx.lifecycle.LiveData products;
   /**
    * Set only in the null-category branch; a later category choice cancels it.
    */
   public kotlinx.coroutines.Job productsJob;

   public CategorySelectedHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      this.invoke((Category) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Category category) {
      // The previous selection's query and collector stop first, so only this one fills the list.
      if (this.products != null) {
         this.products.removeObservers(this.fragment.getViewLifecycleOwner());
      }
      if (this.productsJob != null) {
         this.productsJob.cancel((java.util.concurrent.CancellationException) null);
      }
      // A null category selects all products.
      if (category != null) {
         this.products = this.fragment.getViewModel().getProductsByCategory(category);
         HomeFragment fragment = this.fragment;
         fragment.observeWithViewLifecycle(this.products, new HomeEventObserver(fragment, 1));
      } else {
         HomeFragment fragment = this.fragment;
         this.productsJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeFragmentResetAndCollectKt.homeFragmentResetAndCollect(fragment, continuation));
      }
   }
}
