/*
 * Gson request body that sends one nullable player identifier under the player_id key.
 */
package com.cyvelin.cashier.model.netwrok.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerId(
    @SerializedName("player_id")
    val playerId: String?
)
