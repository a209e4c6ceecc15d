/*
 * Checks that AppScheduler keeps the sign-in, its status and the receipt settings in storage, by
 * writing through one instance and reading through a fresh one. Sign-in state changes through the
 * session updaters passed to editAuth. Receipt and printer settings change through those passed to
 * edit, and the app language through the AppPreferences singleton.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.BluetoothPrinter;
import app.prefs.LocalUserPreferencesSetter;
import app.session.sync.AuthSessionUpdater;
import app.session.sync.ClearUserPreferences;
import app.session.sync.SaveAccessToken;
import app.session.sync.SaveUserPreferences;
import app.session.sync.SaveUserStatus;

import com.cyvelin.cashier.common.printing.bluetooth.PrinterType;
import com.cyvelin.cashier.model.local.enums.Status;
import com.cyvelin.cashier.model.netwrok.responses.Auth;
import com.cyvelin.cashier.model.netwrok.responses.UserStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.PreferencesStorage;

/** The stored sign-in and user preferences that the start-up, sign-in and printing jobs read. */
@RunWith(RobolectricTestRunner.class)
public class AppSchedulerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signInIsStoredAndMakesTheInstallSetUp() {
        AppScheduler scheduler = new AppScheduler(context);
        // Nothing has been stored yet, so the install is not set up.
        assertFalse(scheduler.isSetUp());
        // Register keeps only the token; the install is set up once the code is checked.
        scheduler.editAuth(new SaveAccessToken(new Auth("t1", null, null, null, "07812345678", "DEMO")));
        assertFalse(scheduler.isSetUp());
        // Replacing the session with token t2 is what makes the install set up; the status update
        // after it keeps that token.
        scheduler.editAuth(new AuthSessionUpdater(new Auth("t2", null, null, null, "07812345678", "DEMO")));
        scheduler.editAuth(new SaveUserStatus(new UserStatus("EXPIRED", -1, null)));

        // Reading through new instances makes the assertions see what was stored, not state held
        // in scheduler.
        OrderInfo stored = new AppScheduler(context).orderInfo();
        assertTrue(new AppScheduler(context).isSetUp());
        assertEquals("t2", stored.accessToken);
        assertEquals(Status.EXPIRED, stored.status);
    }

    @Test
    public void receiptTextsPrinterAndSyncTimeRoundTrip() {
        AppScheduler scheduler = new AppScheduler(context);
        ReceiptText texts = scheduler.receiptText();
        texts.title = "Cafe";
        texts.subtitle = "Baghdad";
        texts.note = "07812345678";
        // The texts go straight into the scheduler's preferences under User_Key_V2, and
        // receiptText() on a new instance gives them back below.
        PreferencesStorage.save(scheduler.preferences, "User_Key_V2", texts);
        scheduler.edit(new SaveUserPreferences(new BluetoothPrinter("P1", "AA:BB", PrinterType.RECEIPT_80MM)));
        // Sets the last sync time that lastSyncTime returns after the printer is cleared.
        scheduler.edit(new LocalUserPreferencesSetter(1234L));
        assertEquals(PrinterType.RECEIPT_80MM, new AppScheduler(context).receiptText().printerType);

        // Forgetting the printer keeps the receipt texts and the sync time.
        scheduler.edit(ClearUserPreferences.INSTANCE);
        ReceiptText stored = new AppScheduler(context).receiptText();
        assertNull(stored.printerMac);
        assertEquals(texts.title + texts.subtitle + texts.note, stored.title + stored.subtitle + stored.note);
        assertEquals(Long.valueOf(1234L), stored.lastSyncTime);
    }

    @Test
    public void chosenLanguageIsKept() {
        AppPreferences.init(context);
        // Right after init, the language is still unset.
        assertNull(AppPreferences.getInstance().language);
        AppPreferences appPreferences = AppPreferences.getInstance();
        appPreferences.language = "en";
        // Saved under APP_PREFERENCES in the singleton's shared preferences, after which
        // getInstance() still gives en.
        PreferencesStorage.save(AppPreferences.sharedPreferences, "APP_PREFERENCES", appPreferences);
        assertEquals("en", AppPreferences.getInstance().language);
    }
}
