/*
 * A Parcelable expense record that also supplies a two-column print row and the column weights for
 * that row.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.util.DateFormatter
import java.util.Calendar
import java.util.Date

@Keep
@Parcelize
data class Expense(
    val amount: Int,
    val name: String,
    val creationDate: Date = Calendar.getInstance().time,
    var id: Int = 0,
) : Parcelable {
    /**
     * The cells are the amount as formatted by DateFormatter.formatPrice, then the name; they pair
     * by position with the two weights from getWeights.
     */
    fun getItemForPrint(): Array<String> {
        return arrayOf(
            DateFormatter.formatPrice(this.amount),
            this.name,
        )
    }

    /**
     * The weights are fixed and equal, so both columns get the same share whatever the content.
     */
    fun getWeights(): IntArray {
        return intArrayOf(2, 2)
    }
}
