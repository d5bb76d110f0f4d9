package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of a delete, verify or other action call: whether the server carried it out. False when
 * the payload leaves the key out.
 */
data class EkoDeletionDto(
    @SerializedName("success")
    val isSuccess: Boolean = false
)
