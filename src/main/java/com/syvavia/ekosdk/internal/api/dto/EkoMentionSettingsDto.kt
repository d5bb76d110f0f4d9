package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Mention settings of the chat network settings: whether a message may mention a whole channel.
 */
data class EkoMentionSettingsDto(
    @SerializedName("isAllowMentionedChannel")
    val isAllowMentionedChannel: Boolean = false
)
