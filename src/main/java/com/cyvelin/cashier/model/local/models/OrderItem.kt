/*
 * Describes one line of an order, holding a product, its unit price and quantity, with printing
 * helpers and Parcelable support. formattedPrice and itemForPrint produce the price, name and
 * count columns for a printed row. weights holds one number per column of itemForPrint: 1, 2 and
 * 1. writeToParcel and the Parcel constructor must keep the same field order, and they use a
 * presence flag for the nullable orderId.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.DateFormatter
import java.util.Calendar
import java.util.Date

@Keep
data class OrderItem(

    /**
     * OrderItem name
     */
    val name: String,

    /**
     * OrderItem price
     */
    val price: Int,

    /**
     * OrderItem productId
     */
    val productId: Int,

    /**
     * OrderItem count
     */
    val count: Int = 1,

    /**
     * Parent order id
     */
    val orderId: Int? = null,

    /**
     * OrderItem creation date
     */
    val creationDate: Date? = Calendar.getInstance().time,

    /**
     * OrderItem isPrinted
     */
    val isPrinted: Boolean = false,

    /**
     * Parent table id
     */
    val tableId: Int = 0,

    /**
     * OrderItem id
     */
    var id: Int = 0
) : Parcelable {

    /**
     * Formats the line total rather than the unit price, so a price of 250 with a count of 3
     * passes 750.
     */
    fun formattedPrice(): String = DateFormatter.formatPrice(price * count)

    val itemForPrint: Array<String>
        get() = arrayOf(
            formattedPrice(),
            name,
            count.toString()
        )

    val weights: IntArray
        get() = intArrayOf(1, 2, 1)

    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as Date?,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(price)
        parcel.writeInt(productId)
        parcel.writeInt(count)
        if (orderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderId)
        }
        parcel.writeSerializable(creationDate)
        parcel.writeInt(if (isPrinted) 1 else 0)
        parcel.writeInt(tableId)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }

}
