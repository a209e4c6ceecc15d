/*
 * Holds a user record with optional contact fields. It is parcelled as three nullable strings,
 * then creationDate as a Serializable, then id, and it is read back in that same order.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date

@Keep
public data class User(
    val name: String? = null,
    val phone: String? = null,
    val location: String? = null,
    val creationDate: Date = Calendar.getInstance().time,
    var id: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(phone)
        out.writeString(location)
        out.writeSerializable(creationDate)
        out.writeInt(id)
    }

    public companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) : User {
            return User(
                name = parcel.readString(),
                phone = parcel.readString(),
                location = parcel.readString(),
                creationDate = parcel.readSerializable() as Date,
                id = parcel.readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }

}
