/*
 * A Parcelable driver record; creationDate is set to the current time when no value is passed, and
 * id defaults to 0.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

@Keep
@Parcelize
data class Driver(
    val name: String,
    val creationDate: Date = Calendar.getInstance().time,
    var id: Int = 0,
) : Parcelable
