package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the channel calls: the same lists as a channel event, plus the paging tokens of a
 * channel query.
 */
data class ChannelQueryDto(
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
    val subChannelInfoDtoList: List<SubChannelInfoDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
