package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Payload of a channel event: the channels it concerns, the memberships it changed and the
 * objects they refer to. Lists start empty, so missing keys leave them empty.
 */
data class ChannelEventDto(
    @SerializedName("channels")
    val channelDtoList: List<EkoChannelDto> = emptyList(),
    @SerializedName("channelUsers")
    val channelMembershipDtoList: List<EkoChannelMembershipDto> = emptyList(),
    @SerializedName("users")
    val userDtoList: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val fileDtoList: List<EkoFileDto> = emptyList(),
    @SerializedName("messagePreviews")
    val messagePreviewDtoList: List<MessagePreviewDto> = emptyList(),
    @SerializedName("messageFeedsInfo")
    val subChannelInfoDtoList: List<SubChannelInfoDto> = emptyList()
)
