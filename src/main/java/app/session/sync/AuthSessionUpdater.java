/*
 * Copies a login response into the auth preferences object it is applied to: the access token, a
 * logged-in flag set to true, and the status string mapped through Status.fromValue. It returns
 * Unit, so it serves as a one-argument block with no result.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.model.netwrok.responses.Auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthSessionUpdater extends Lambda implements Function1 {
    public final Auth $auth;

    public AuthSessionUpdater(Auth auth) {
        super(1);
        this.$auth = auth;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        orderInfo.accessToken = this.$auth.getAccessToken();
        orderInfo.loggedIn = true;
        Status.Companion companion = Status.Companion;
        String status = this.$auth.getStatus();
        orderInfo.status = companion.fromValue(status);
        return Unit.INSTANCE;
    }
}
