/*
 * Shared stateless block that forces the status in the auth preferences object to ACTIVE_PRO
 * regardless of its current value, without consulting any server response, unlike SaveUserStatus,
 * which maps a received string.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import com.cyvelin.cashier.model.local.enums.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetActiveProStatus extends Lambda implements Function1 {
    public static final SetActiveProStatus INSTANCE = new SetActiveProStatus();

    public SetActiveProStatus() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        orderInfo.status = Status.ACTIVE_PRO;
        return Unit.INSTANCE;
    }
}
