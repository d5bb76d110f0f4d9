package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A follow relation from one user to another, with its status ("accepted", "pending", "none",
 * "blocked").
 */
data class EkoFollowDto(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("status")
    val status: String? = null
) : EkoObjectDto()
