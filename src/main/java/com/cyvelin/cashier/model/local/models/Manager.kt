/*
 * Holds a cashier manager account and lets it be passed between Android components as a
 * Parcelable. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so any change to one must be matched in the other. CREATOR hands that constructor
 * to the framework. hasPermission lets the isAdmin flag override any missing or false entry in the
 * permissions map.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date

@Keep
data class Manager(
    /**
     * Manager name
     */
    val name: String,

    /**
     * Manager password
     */
    val password: String,

    /**
     * Manager permissions
     */
    val permissions: Map<String, Boolean>,

    /**
     * Whether the manager is active
     */
    val isActive: Boolean = true,

    /**
     * Manager isAdmin status
     */
    var isAdmin: Boolean = false,

    /**
     * Manager creation date
     */
    val creationDate: Date = Calendar.getInstance().time,

    /**
     * Manager id
     */
    var id: Int = 0
) : Parcelable {

    /**
     * Whether the manager has the given permission; admins have all permissions
     */
    fun hasPermission(permission: String): Boolean =
        permissions[permission] == true || isAdmin

    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableMapOf<String, Boolean>().apply {
            // The map is written as an entry count followed by key/flag pairs. This loop reads
            // that count and then that many pairs, so a count of 2 consumes two strings and two
            // ints.
            repeat(parcel.readInt()) {
                this[parcel.readString()!!] = parcel.readInt() != 0
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(password)
        parcel.writeInt(permissions.size)
        permissions.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(if (it.value) 1 else 0)
        }
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(if (isAdmin) 1 else 0)
        // creationDate is stored through Java serialization, and the constructor casts it back to
        // Date when reading.
        parcel.writeSerializable(creationDate)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Manager> {
        override fun createFromParcel(parcel: Parcel): Manager =
            Manager(parcel)

        override fun newArray(size: Int): Array<Manager?> =
            arrayOfNulls(size)

    }

}
