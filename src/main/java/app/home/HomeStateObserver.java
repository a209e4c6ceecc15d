/*
 * Observer with two modes chosen by kind. Kind 0 opens ManagersActivity when the value is true,
 * and any other kind shows the cart count on the badge.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextSwitcher;

import androidx.lifecycle.Observer;

import com.cyvelin.cashier.ui.home.HomeFragment;
import com.cyvelin.cashier.ui.managers.login.ManagersActivity;

public final class HomeStateObserver implements Observer {
   public final int kind;
   public final HomeFragment fragment;

   public HomeStateObserver(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            Boolean openManagers = (Boolean) value;
            if (openManagers) {
               Activity activity = this.fragment.requireActivity();
               activity.startActivity(new Intent(activity, ManagersActivity.class), null);
               // The current activity finishes after launching, leaving ManagersActivity in its
               // place.
               activity.finish();
            }
            break;
         }
         default: {
            Integer count = (Integer) value;
            TextSwitcher cartCount = this.fragment.cartBadge;
            if (cartCount == null) {
               // cartBadge is a late-initialized property; reading it while unset throws here.
               Intrinsics.throwUninitializedPropertyAccessException("cartBadge");
               throw null;
            }
            // Null counts as 0, and the shown value is capped: 7 shows "7" and 150 shows "99".
            cartCount.setText(String.valueOf(Math.min(count == null ? 0 : count.intValue(), 99)));
         }
      }

   }
}
