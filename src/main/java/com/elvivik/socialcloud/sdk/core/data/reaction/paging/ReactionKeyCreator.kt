package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator

/**
 * Key of the reactions on one reference, optionally of one reaction name (null or "" lists
 * every name). The paged id of each row is its reactionId.
 */
class ReactionKeyCreator(
    private val referenceType: AmityReactionReferenceType,
    private val referenceId: String,
    private val reactionName: String?
) : DynamicQueryStreamKeyCreator {

    override fun toMap(): Map<String, Any> =
        mapOf(
            "referenceType" to referenceType.value,
            "referenceId" to referenceId,
            "reactionName" to (reactionName ?: "")
        )

    override fun getFilterQuery(): String {
        // Quotes are doubled so each value stays inside its SQL string literal.
        val referenceFilter =
            "reaction.referenceType = '${referenceType.value.replace("'", "''")}'" +
                " and reaction.referenceId = '${referenceId.replace("'", "''")}'"
        val nameFilter = if (reactionName.isNullOrEmpty()) {
            ""
        } else {
            " and reaction.reactionName = '${reactionName.replace("'", "''")}'"
        }
        return referenceFilter + nameFilter
    }
}
