package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * How many members have read and received one message. "contentId" fills messageId and "feedId"
 * fills subChannelId.
 */
data class MessageMarkerDto(
    @SerializedName("contentId")
    val messageId: String = "",
    @SerializedName("feedId")
    val subChannelId: String = "",
    @SerializedName("readCount")
    val readCount: Int = 0,
    @SerializedName("deliveredCount")
    val deliveredCount: Int = 0
) : EkoObjectDto()
