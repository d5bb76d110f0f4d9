package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * One page of a sub-channel query: the sub-channels with their related objects, and the paging
 * tokens for the pages around it.
 */
data class SubChannelQueryDto(
    @SerializedName("paging")
    val paging: EkoQueryToken? = null,
    @SerializedName("results")
    val results: SubChannelListDto = SubChannelListDto()
)
