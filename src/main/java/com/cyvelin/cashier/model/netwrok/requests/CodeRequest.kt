/*
 * Gson request body that wraps one nullable code; @Keep stops code shrinking from stripping or
 * renaming it.
 */
package com.cyvelin.cashier.model.netwrok.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CodeRequest(
    @SerializedName("code")
    val code: String?
)
