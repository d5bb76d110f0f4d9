package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import com.elvivik.socialcloud.sdk.model.core.invitation.AmityInvitationType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key of the invitations of one type to one target. The paged id of each row is its
 * invitationId.
 */
class InvitationKeyCreator(
    private val type: AmityInvitationType,
    private val target: InvitationMediator.Target
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "type" to type.value,
            "targetId" to target.id,
            "targetType" to target.type
        )

    override fun getFilterQuery(): String {
        // Quotes are doubled so each value stays inside its SQL string literal.
        return "invitation.type = '${type.value.replace("'", "''")}'" +
            " and invitation.targetId = '${target.id.replace("'", "''")}'" +
            " and invitation.targetType = '${target.type.replace("'", "''")}'"
    }
}
