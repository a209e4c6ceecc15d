package util

import android.util.TypedValue
import androidx.fragment.app.Fragment

/** Width of the screen in dp, as the configuration reports it. */
val Fragment.screenWidthDp: Int
    get() = resources.configuration.screenWidthDp

/** dp to whole pixels with the display density (fractions dropped). */
fun Fragment.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/** dp to pixels for paddings and sizes set in code. */
fun Fragment.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
