package com.cyvelin.core.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The backend's plain answer to calls that return no data of their own (player id, OTP request,
 * logout, order sync, premium, backup): the text it sends back. A default gives Gson a no-arg
 * constructor, so a body without "message" leaves null.
 */
@Keep
data class Message(
    @SerializedName("message")
    val message: String? = null
)
