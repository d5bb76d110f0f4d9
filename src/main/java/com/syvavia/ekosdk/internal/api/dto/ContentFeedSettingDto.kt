package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The content rules of one feed type: which content types it allows and their limits.
 */
data class ContentFeedSettingDto(
    @SerializedName("feedType")
    val feedType: String = "",
    @SerializedName("contentSettings")
    val contentSettings: List<ContentSettingDto> = emptyList()
)
