package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The network's content rules, one entry per feed type. Empty when the payload has none.
 */
data class ContentCheckListDto(
    @SerializedName("feedSettings")
    val feedSettings: List<ContentFeedSettingDto> = emptyList()
)
