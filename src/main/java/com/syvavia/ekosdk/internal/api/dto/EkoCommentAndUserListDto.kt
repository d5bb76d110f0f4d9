package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the comment calls and payload of the comment events: the comments with their users
 * and files, the reaction an event carries, and the paging tokens of a comment query. Lists
 * start empty.
 */
data class EkoCommentAndUserListDto(
    @SerializedName("comments")
    val comments: List<EkoCommentDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("reactor")
    val reactor: EkoReactorDto? = null,
    @SerializedName("paging")
    val token: EkoQueryToken? = null
)
