/*
 * Converts mention DTOs into user mentionees by the same rules as LegacyMentioneeModelMapper: only
 * USER-type DTOs contribute, and each non-null, non-empty user id becomes one entry with a null
 * second argument.
 */
package com.elvivik.socialcloud.sdk.core.data.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

class MentioneeModelMapper {
    fun map(dtos: List<EkoMentioneesDto>): List<AmityMentionee> {
        val mentionees = mutableListOf<AmityMentionee>()
        dtos.forEach { dtoItem ->
            when (AmityMentionType.enumOf(dtoItem.type)) {
                // Repeated ids are kept, so a DTO listing one user twice yields two mentionees.
                AmityMentionType.USER -> dtoItem.userIds?.forEach { userId ->
                    if (!userId.isNullOrEmpty()) {
                        mentionees.add(AmityMentionee.USER(userId, null))
                    }
                }

                else -> {}
            }
        }
        return mentionees
    }
}
