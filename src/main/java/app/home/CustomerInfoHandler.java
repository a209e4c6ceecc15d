/*
 * Handles a fragment result carrying a CustomerInfoResult under "USER_KEY" and passes it to the
 * home view model's checkOut. The request key must be non-null but is otherwise unused.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.model.local.misc.CustomerInfoResult;
import com.cyvelin.cashier.ui.home.HomeFragment;

public final class CustomerInfoHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public final HomeFragment fragment;

   public CustomerInfoHandler(HomeFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object requestKey, Object bundle) {
      this.invoke((String) requestKey, (Bundle) bundle);
      return Unit.INSTANCE;
   }

   public final void invoke(String requestKey, Bundle bundle) {
      Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      CustomerInfoResult result;
      // API 33 added the typed getParcelable overload; older releases need the untyped call plus
      // an instanceof check.
      if (Build.VERSION.SDK_INT >= 33) {
         result = bundle.getParcelable("USER_KEY", CustomerInfoResult.class);
      } else {
         Parcelable parcelable = bundle.getParcelable("USER_KEY");
         CustomerInfoResult legacyResult = null;
         // A missing key or a value of another type leaves the result null, and null is what
         // checkOut receives.
         if (parcelable instanceof CustomerInfoResult) {
            legacyResult = (CustomerInfoResult) parcelable;
         }

         result = legacyResult;
      }

      HomeFragment.accessViewModel(this.fragment).checkOut(result);
   }
}
