package com.cyvelin.cashier.model.local.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * isSelected is declared in the class body, so equals, hashCode, toString and copy ignore it; two
 * categories that differ only in selection compare equal.
 */
@Keep
@Parcelize
data class Category(
    val name: String,
    val color: Int? = null,
    val image: String? = null,
    var id: Int = 0,
) : Parcelable {
    // Selection state only; not written to the parcel
    @IgnoredOnParcel
    var isSelected = false
}
