package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the channel member calls: the memberships, their users and files, the channels they
 * belong to and the paging tokens of a member query.
 */
data class ChannelMembershipQueryDto(
    @SerializedName("channelUsers")
    val channelMembershipDtoList: List<EkoChannelMembershipDto> = emptyList(),
    @SerializedName("channels")
    val channelDtoList: List<EkoChannelDto> = emptyList(),
    @SerializedName("users")
    val userDtoList: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val fileDtoList: List<EkoFileDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
