package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Sub-channels with the objects they refer to: their message previews, the preview messages'
 * creators and files. Lists start empty, so missing keys leave them empty.
 */
data class SubChannelListDto(
    @SerializedName("messageFeeds")
    val subChannels: List<SubChannelDto> = emptyList(),
    @SerializedName("messagePreviews")
    val messagePreviews: List<MessagePreviewDto> = emptyList(),
    @SerializedName("messages")
    val messages: List<EkoMessageDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList()
)
