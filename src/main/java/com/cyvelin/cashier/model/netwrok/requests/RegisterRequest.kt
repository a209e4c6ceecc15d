/*
 * Gson registration request body carrying device id, phone and device type, each nullable and sent
 * under snake_case JSON keys.
 */
package com.cyvelin.cashier.model.netwrok.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterRequest(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("device_type")
    val deviceType: String?
)
