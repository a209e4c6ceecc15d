/*
 * Bundles a user, an order type and an optional driver into one Parcelable value; orderType is a
 * var, so it can change after construction.
 */
package com.cyvelin.cashier.model.local.misc

import android.os.Parcelable
import androidx.annotation.Keep
import com.cyvelin.cashier.model.local.enums.OrderType
import com.cyvelin.cashier.model.local.models.Driver
import com.cyvelin.cashier.model.local.models.User
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomerInfoResult(val user: User,var orderType : OrderType,val driver: Driver?):
    Parcelable
