package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The resolutions a video of a feed is transcoded to at least and at most ("480p", "720p", ...).
 */
data class TranscodeConfigDto(
    @SerializedName("minResolution")
    val minResolution: String? = null,
    @SerializedName("maxResolution")
    val maxResolution: String? = null
)
