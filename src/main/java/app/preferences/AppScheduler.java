package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;

import storage.PreferencesStorage;

/**
 * The app's preferences file "PREFERENCES_MANAGER". It holds the user preferences (ReceiptText,
 * key "User_Key_V2") and the signed-in account (OrderInfo, key "Auth_Key_V2"), each as JSON.
 * Every read parses the stored JSON again, so a changed value is seen by the next read.
 */
public final class AppScheduler {
    public final SharedPreferences preferences;

    public AppScheduler(Context context) {
        this.preferences = context.getSharedPreferences("PREFERENCES_MANAGER", Context.MODE_PRIVATE);
    }

    /**
     * Nothing stored yet gives empty preferences; stored JSON that does not parse throws.
     */
    public final ReceiptText receiptText() {
        ReceiptText receiptText = new Gson().fromJson(preferences.getString("User_Key_V2", null), ReceiptText.class);
        return receiptText == null ? new ReceiptText() : receiptText;
    }

    public final OrderInfo orderInfo() {
        OrderInfo orderInfo = new Gson().fromJson(preferences.getString("Auth_Key_V2", null), OrderInfo.class);
        return orderInfo == null ? new OrderInfo() : orderInfo;
    }

    /**
     * Applies block to the stored user preferences and writes the result back.
     */
    public final void edit(Function1<? super ReceiptText, ?> block) {
        ReceiptText receiptText = receiptText();
        block.invoke(receiptText);
        PreferencesStorage.save(preferences, "User_Key_V2", receiptText);
    }

    /**
     * Applies block to the stored account and writes the result back.
     */
    public final void editAuth(Function1<? super OrderInfo, ?> block) {
        OrderInfo orderInfo = orderInfo();
        block.invoke(orderInfo);
        PreferencesStorage.save(preferences, "Auth_Key_V2", orderInfo);
    }

    /**
     * Set up once a sign-in has been stored (AuthSessionUpdater sets loggedIn with the token).
     */
    public final boolean isSetUp() {
        return orderInfo().loggedIn;
    }
}
