package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of the social network settings call. The settings are null when the payload has none.
 */
data class SocialNetworkSettingsDto(
    @SerializedName("socialNetworkSetting")
    val socialNetworkSetting: SocialSettingsDto? = null
)
