/*
 * Holds one order's table, total and creation date, with optional links to a user, manager and
 * driver, and makes it Parcelable for passing between Android components. Each nullable id is
 * written as a presence flag (0 or 1), followed by the value only when it is present. The Parcel
 * constructor mirrors this field by field in the same order. orderType defaults to the dine-in
 * code from OrderType, and id defaults to 0.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.cyvelin.cashier.model.local.enums.OrderType
import java.util.Calendar
import java.util.Date

@Keep
data class Order(

    /**
     * Table_id
     */
    val tableId: Int,

    /**
     * Order total price
     */
    val totalPrice: Int,

    /**
     * Order creation date
     */
    val creationDate: Date = Calendar.getInstance().time,

    /**
     * User_id
     */
    val userId: Int? = 0,

    /**
     * Order type
     */
    val orderType: Int? = OrderType.DINE_IN.type,

    /**
     * Manager_id
     */
    val managerId: Int? = null,

    /**
     * Driver_id
     */
    val driverId: Int? = null,

    /**
     * Order id
     */
    var id: Int = 0
) : Parcelable {

    internal constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as Date,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tableId)
        parcel.writeInt(totalPrice)
        parcel.writeSerializable(creationDate)
        // Every nullable field must write its flag here, even when it is null. Leaving a flag out
        // would shift every later read in the constructor onto the wrong value.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderType)
        }
        if (managerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(managerId)
        }
        if (driverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(driverId)
        }
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
