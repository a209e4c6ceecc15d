/*
 * Gson model of an authentication response: access token and its expiry, user flags, phone and
 * status.
 */
package com.cyvelin.cashier.model.netwrok.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field except status is nullable; status defaults to empty when built from Kotlin.
 */
@Keep
data class Auth(

    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expire_time")
    val expireTime: Int?,
    @SerializedName("is_super_user")
    val isSuperUser: Boolean?,
    @SerializedName("is_verified")
    val isVerified: Boolean?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("status")
    val status: String = ""
)
