/*
 * Gson profile model holding an optional phone and creation-time string, both defaulting to null.
 */
package com.cyvelin.cashier.model.netwrok.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Profile(

    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("created_at")
    val createdAt: String?=null
)
