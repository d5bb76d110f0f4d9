package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One span of personal data the server detected in a text: its category, where it starts and how
 * long it is, and how sure the detection is.
 */
data class EkoPiiDto(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("length")
    val length: Int = 0,
    @SerializedName("confidenceScore")
    val confidenceScore: Double = 0.0
)
