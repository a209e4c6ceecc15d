/*
 * Stateless block, shared through INSTANCE, that forgets the saved printer by nulling name, MAC
 * and type on the receipt preferences object it receives; a null argument fails the parameter
 * check before any field changes.
 */
package app.session.sync;

import app.preferences.ReceiptText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearUserPreferences extends Lambda implements Function1 {
    public static final ClearUserPreferences INSTANCE = new ClearUserPreferences();

    public ClearUserPreferences() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        ReceiptText receiptText = (ReceiptText) obj;
        Intrinsics.checkNotNullParameter(receiptText, "$this$localUserPreferences");
        receiptText.printerName = null;
        receiptText.printerMac = null;
        receiptText.printerType = null;
        return Unit.INSTANCE;
    }
}
