package com.syvavia.ekosdk.internal.api.socket.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Invites users to a target, one invitation per user. requestType is the invitation type.
 */
@Keep
data class CreateInvitationsRequest(
    @SerializedName("type")
    val requestType: String,
    val targetId: String,
    val targetType: String,
    val userIds: List<String>
)
