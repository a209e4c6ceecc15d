/*
 * Gson model of a user status: a status string, the days left and an expiry date read as a Double.
 */
package com.cyvelin.cashier.model.netwrok.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserStatus(

    @SerializedName("user_status")
    val userStatus: String = "",
    @SerializedName("days_left")
    val daysLeft: Int? = null,
    @SerializedName("expire_date")
    val expireAt: Double? = null,
)
