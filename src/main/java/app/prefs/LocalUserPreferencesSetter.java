/*
 * A one-argument Kotlin function object that writes a time captured at construction into a
 * ReceiptText's lastSyncTime and returns Unit.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.preferences.ReceiptText;

public final class LocalUserPreferencesSetter extends Lambda implements Function1 {
    public final long timeMillis;

    @Override
    public final Object invoke(Object obj) {
        ReceiptText receiptText = (ReceiptText) obj;
        // Fails before any write if the receiver passed in is null.
        Intrinsics.checkNotNullParameter(receiptText, "$this$localUserPreferences");
        receiptText.lastSyncTime = this.timeMillis;
        return Unit.INSTANCE;
    }

    public LocalUserPreferencesSetter(long j) {
        super(1);
        this.timeMillis = j;
    }
}
