/*
 * Stores the captured profile's phone number in the phone field of the auth preferences object it
 * receives.
 */
package app.session.sync;

import app.preferences.OrderInfo;

import com.cyvelin.cashier.model.netwrok.responses.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavePhoneNumber extends Lambda implements Function1 {
    public final Profile $profile;

    public SavePhoneNumber(Profile profile) {
        super(1);
        this.$profile = profile;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        Intrinsics.checkNotNullParameter(orderInfo, "$this$localAuthPreferences");
        // The value is copied as returned, so a null phone from the profile overwrites any phone
        // stored before.
        orderInfo.phone = this.$profile.getPhone();
        this.$profile.getCreatedAt();
        return Unit.INSTANCE;
    }
}
