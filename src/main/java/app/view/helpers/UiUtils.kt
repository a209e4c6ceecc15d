/*
 * Android UI helpers for haptic feedback, delayed main-thread work, coloured snackbars, hiding the
 * soft keyboard and decoding an image from a Uri. Vibration and bitmap decoding switch API by SDK
 * level. The green and red snackbar helpers both go through createSnackbar with a long duration.
 * No state is kept between calls.
 */
@file:JvmName("UiUtils")

package app.view.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyvelin.cashier.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/**
 * Pulses the default vibrator for 250 ms at default amplitude, through VibratorManager on API 31+
 * and the Vibrator service before that.
 */
fun vibrate(view: View) {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            view.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vibratorManager.defaultVibrator
        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        val vibrator =
            view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}


fun runDelayed(mills: Long, action: () -> Unit) {
    // A new Handler on the main looper makes action run on the UI thread after mills milliseconds,
    // whichever thread calls this.
    Handler(Looper.getMainLooper()).apply {
        removeCallbacks { action() }
        postDelayed({ action() }, mills)
    }
}

/**
 * color is a colour resource id, resolved with ContextCompat into the background tint. With
 * isTransparent the snackbar is anchored to view itself, so it appears above it.
 */
fun createSnackbar(
    view: View,
    message: String,
    isTransparent: Boolean,
    color: Int,
    length: Int
): Snackbar {
    val snackbar: Snackbar = Snackbar.make(view, message, length)
    if (isTransparent) {
        snackbar.setAnchorView(view)
    }
    val textColor = view.context.getColor(android.R.color.white)
    // The snackbar root's first child is the SnackbarContentLayout, whose message text is forced
    // to white.
    val textView: TextView =
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
    textView.setTextColor(textColor)

    val backgroundColor = ColorStateList.valueOf(
        ContextCompat.getColor(
            view.context,
            color
        )
    )
    snackbar.view.backgroundTintList = backgroundColor
    snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
    return snackbar
}
fun showGreenSnackbar(view: ViewGroup, message: String) {
    createSnackbar(view, message, false, R.color.brand_green, Snackbar.LENGTH_LONG).show()
}

fun showRedSnackbar(view: ViewGroup, message: String,  isTransparent: Boolean = false) {
    createSnackbar(view, message, isTransparent, R.color.red, Snackbar.LENGTH_LONG).show()
}

fun View.hideKeyboard() {
    // Exceptions are swallowed and a null service is skipped, so this never throws.
    runCatching {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * API 28+ uses ImageDecoder; older versions use BitmapFactory, and use closes the stream.
 */
fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
    } else {
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    }
}
