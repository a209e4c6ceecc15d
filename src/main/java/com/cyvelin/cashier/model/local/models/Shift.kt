/*
 * Holds a user's work shift, parcelled as two serialized Dates followed by userId and id, which
 * are read back in that order. An open shift has a null endTime.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
public data class Shift(
    val startTime: Date,
    val endTime: Date? = null,
    val userId: Int,
    var id: Int = 0
) : Parcelable {

    /**
     * An open shift treats endTime as 0, so the result is negative. For example, a start at 1000
     * ms gives -1000.
     */
    val duration: Long
        get() = (endTime?.time ?: 0L) - startTime.time

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
        out.writeInt(userId)
        out.writeInt(id)
    }

    public companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel) : Shift {
            return Shift(
                startTime = parcel.readSerializable() as Date,
                endTime = parcel.readSerializable() as Date?,
                userId = parcel.readInt(),
                id = parcel.readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<Shift>(size)
    }

}
