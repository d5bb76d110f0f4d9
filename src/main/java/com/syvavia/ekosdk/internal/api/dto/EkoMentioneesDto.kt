package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One group of mentioned users: type "user" names users by userIds, type "channel" mentions the
 * whole channel. Messages carry their users as userPublicIds instead; either list may be null.
 */
data class EkoMentioneesDto(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("userIds")
    var userIds: List<String>? = null
) {
    @SerializedName("userPublicIds")
    var userPublicIds: List<String>? = null
}
