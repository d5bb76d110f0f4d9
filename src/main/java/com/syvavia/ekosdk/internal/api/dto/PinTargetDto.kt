package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The object pins belong to (a community, or the network for global pins) and when its pins last
 * changed.
 */
data class PinTargetDto(
    @SerializedName("targetId")
    val targetId: String = "",
    @SerializedName("targetType")
    val targetType: String = "",
    @SerializedName("lastPinsUpdatedAt")
    val lastPinsUpdatedAt: DateTime? = null
) : EkoObjectDto()
