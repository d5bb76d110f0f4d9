package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * One page of the users who read a message, with the message's and sub-channel's markers. users
 * stays null when the payload leaves it out.
 */
data class MessageReadUsersQueryDto(
    @SerializedName("users")
    val users: List<EkoUserDto>? = null,
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("contentMarkers")
    val messageMarkers: List<MessageMarkerDto> = emptyList(),
    @SerializedName("feedMarkers")
    val subChannelMarkers: List<SubChannelMarkerDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
