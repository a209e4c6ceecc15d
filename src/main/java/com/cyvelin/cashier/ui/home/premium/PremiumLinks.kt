package com.cyvelin.cashier.ui.home.premium

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * Contact addresses for paying the subscription, which happens outside the app.
 */
object Constants {
    /** Telegram chat that takes subscription payments and their receipts (placeholder address). */
    const val telegram = "https://t.me/cashier_example"
}

/**
 * Opens the address in the app that handles it; without one, the address is shown in a toast.
 */
fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, url, Toast.LENGTH_LONG).show()
    }
}

/**
 * The payment receipt is sent as a picture in the Telegram chat.
 */
fun PremiumSheet.sendTelegramReciept() {
    requireContext().openUrl(Constants.telegram)
}
