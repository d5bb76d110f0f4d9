package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * One page of the reactions on an object: each reaction with who gave it, the users and their
 * files, and the paging tokens. Lists start empty.
 */
data class EkoReactionAndUserListDto(
    @SerializedName("reactions")
    val reactions: List<EkoReactorDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
