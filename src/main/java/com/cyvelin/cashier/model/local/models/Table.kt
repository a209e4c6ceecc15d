/*
 * id is declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
 */
package com.cyvelin.cashier.model.local.models

import androidx.annotation.Keep

@Keep
public data class Table(
    val isFull: Boolean = false
) {
    var id: Int = 0
}
