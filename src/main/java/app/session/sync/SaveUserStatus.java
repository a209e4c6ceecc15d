/*
 * Updates only the status in the auth preferences object it receives, taking the string from the
 * captured UserStatus response.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.model.netwrok.responses.UserStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveUserStatus extends Lambda implements Function1 {
    public final UserStatus $userStatus;

    public SaveUserStatus(UserStatus userStatus) {
        super(1);
        this.$userStatus = userStatus;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        Status.Companion companion = Status.Companion;
        String userStatus = this.$userStatus.getUserStatus();
        // Status.fromValue turns the raw string into a Status; AuthSessionUpdater uses the same
        // mapping for the login response, so both paths store statuses alike.
        orderInfo.status = companion.fromValue(userStatus);
        this.$userStatus.getExpireAt();
        return Unit.INSTANCE;
    }
}
