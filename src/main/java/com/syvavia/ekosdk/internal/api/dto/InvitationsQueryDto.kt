package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Answer of the invitation calls: the invitations with the users, files and communities they
 * refer to, and the paging tokens of an invitation query. Lists start empty.
 */
data class InvitationsQueryDto(
    @SerializedName("invitations")
    val invitations: List<EkoInvitationDto> = emptyList(),
    @SerializedName("users")
    val users: List<EkoUserDto> = emptyList(),
    @SerializedName("files")
    val files: List<EkoFileDto> = emptyList(),
    @SerializedName("communities")
    val communities: List<EkoCommunityDto> = emptyList(),
    @SerializedName("paging")
    val paging: EkoQueryToken? = null
)
