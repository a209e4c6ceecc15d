/*
 * Copies only the access token from the captured Auth onto the auth preferences object it
 * receives, unlike AuthSessionUpdater, which also sets the logged-in flag and status; every other
 * field stays as it was.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import com.cyvelin.cashier.model.netwrok.responses.Auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveAccessToken extends Lambda implements Function1 {
    public final Auth $auth;

    public SaveAccessToken(Auth auth) {
        super(1);
        this.$auth = auth;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        orderInfo.accessToken = this.$auth.getAccessToken();
        return Unit.INSTANCE;
    }
}
