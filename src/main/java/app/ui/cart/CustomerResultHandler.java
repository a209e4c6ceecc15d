/*
 * Handles a fragment result carrying customer details: it reads a CustomerInfoResult stored under
 * "USER_KEY" and starts a checkout on the cart's view model with it.
 */
package app.ui.cart;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.cyvelin.cashier.model.local.misc.CustomerInfoResult;
import com.cyvelin.cashier.ui.cart.CartFragment;
import com.cyvelin.cashier.ui.cart.CartViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CustomerResultHandler extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final CartFragment this$0;

    public CustomerResultHandler(CartFragment $outer) {
        super(2);
        this.this$0 = $outer;
    }

    @Override
    public final Unit invoke(String noName_0, Bundle bundle) {
        CustomerInfoResult result;
        // The typed getParcelable overload exists from API 33; older versions use the untyped call
        // plus a type check, so a missing or wrong-typed value becomes null and checkout still
        // runs with null.
        if (Build.VERSION.SDK_INT >= 33) {
            result = bundle.getParcelable("USER_KEY", CustomerInfoResult.class);
        } else {
            Parcelable parcelable = bundle.getParcelable("USER_KEY");
            result = parcelable instanceof CustomerInfoResult ? (CustomerInfoResult) parcelable : null;
        }
        CartViewModel.checkout$default(this.this$0.getCartViewModel(), false, result, 1);
        return Unit.INSTANCE;
    }
}
