package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * An invitation of a user to a target (a community). "_id" fills invitationId; status is the
 * server's state string ("pending", "approved", ...).
 */
data class EkoInvitationDto(
    @SerializedName("_id")
    val invitationId: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("targetId")
    val targetId: String? = null,
    @SerializedName("targetType")
    val targetType: String? = null,
    @SerializedName("invitedUserId")
    val invitedUserId: String? = null,
    @SerializedName("inviterUserId")
    val inviterUserId: String? = null,
    @SerializedName("status")
    val status: String? = null
) : EkoObjectDto()
