package app.home;

import kotlin.Unit;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.ui.home.HomeFragment;

public final class CategorySelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final HomeFragment fragment;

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
      // With a category, its products are observed, and kind 1 submits each list. Without one, the
      // fragment is reset instead.
      if (category != null) {
         androidx.lifecycle.LiveData products = this.fragment.getViewModel().getProductsByCategory(category);
         HomeFragment fragment = this.fragment;
         // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
         fragment.observeWithViewLifecycle(products, new HomeEventObserver(fragment, 1));
      } else {
         HomeFragment fragment = this.fragment;
         kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeFragmentResetAndCollectKt.homeFragmentResetAndCollect(fragment, continuation));
      }
   }
}
