/*
 * Holds a cashier product record that Android components can pass to each other through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must always be changed together. Each nullable Int is written as a 0/1
 * presence flag, and the value follows only when the flag is 1. The print helpers return the
 * buying count and the name as two columns with equal weights.
 */
package com.cyvelin.cashier.model.local.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.DateFormatter

@Keep
public data class Product(
    val categoryId: Int,
    val name: String,
    val color: Int? = null,
    val image: String? = null,
    val photo: String? = null,
    val price: Int,
    val count: Int? = 0,
    val buyingCount: Int? = 0,
    var id: Int = 0
) : Parcelable {

    /**
     * A missing buyingCount counts as 0, so printing a product with buyingCount = null shows "0".
     */
    private val buyingCountNotNull: Int
        get() = buyingCount ?: 0

    fun formattedPrice(): String = DateFormatter.formatPrice(price)

    val itemForPrint: Array<String>
        get() = arrayOf(buyingCountNotNull.toString(), name)

    val weights: IntArray
        get() = intArrayOf(1, 1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(categoryId)
        out.writeString(name)
        // A 0 flag means null and no value follows. For color = 5, the parcel gets 1 and then 5.
        if (color == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(color) }
        out.writeString(image)
        out.writeString(photo)
        out.writeInt(price)
        if (count == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(count) }
        if (buyingCount == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(buyingCount) }
        out.writeInt(id)
    }

    public companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel) : Product {
            return Product(
                categoryId = parcel.readInt(),
                name = parcel.readString()!!,
                color = if (parcel.readInt() == 0) null else parcel.readInt(),
                image = parcel.readString(),
                photo = parcel.readString(),
                price = parcel.readInt(),
                count = if (parcel.readInt() == 0) null else parcel.readInt(),
                buyingCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = parcel.readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }

}
