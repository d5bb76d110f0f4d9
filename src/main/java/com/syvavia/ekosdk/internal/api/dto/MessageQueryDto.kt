package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the message calls and payload of the message events: the messages with their
 * sub-channels, creators, files and reactions, and the paging tokens of a message query.
 */
class MessageQueryDto {

    @SerializedName("messages")
    var messages: List<EkoMessageDto> = emptyList()

    @SerializedName("messageFeeds")
    var subChannels: List<SubChannelDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    @SerializedName("reactions")
    var reactions: List<EkoReactorDto> = emptyList()

    @SerializedName("paging")
    var token: EkoQueryToken? = null
}
