/*
 * Shared stateless block that sets the authenticated flag to true on the auth preferences object
 * it receives and leaves every other field as it was; it never resets the flag to false.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkAuthenticated extends Lambda implements Function1 {
    public static final MarkAuthenticated INSTANCE = new MarkAuthenticated();

    public MarkAuthenticated() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        orderInfo.authenticated = true;
        return Unit.INSTANCE;
    }
}
