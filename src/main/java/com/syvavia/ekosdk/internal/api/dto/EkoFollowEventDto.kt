package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Payload of a follow event: the relations it changed, the counts it touched, and the users on
 * both ends with their files. Lists start empty.
 */
data class EkoFollowEventDto(
    @SerializedName("follows")
    val follows: List<EkoFollowDto> = emptyList(),
    @SerializedName("followCounts")
    val followCounts: List<EkoFollowCountDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList()
)
