/*
 * Wraps a reactions JSON array; if the array is missing, the list stays null.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

data class LiveReactionsDto(
    @SerializedName("reactions")
    var reactions: List<LiveReactionDto>? = null
)
