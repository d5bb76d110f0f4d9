package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Renames a sub-channel.
 */
@Keep
data class SubChannelUpdateRequest(
    @SerializedName("name")
    val subChannelName: String
)
