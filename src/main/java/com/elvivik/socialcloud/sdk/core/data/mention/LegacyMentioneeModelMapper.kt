/*
 * Flattens mention DTOs into user mentionees. Each DTO whose type resolves to USER yields one
 * mentionee per non-empty user id, in DTO order and then id order, so one DTO naming three users
 * gives three entries.
 */
package com.elvivik.socialcloud.sdk.core.data.mention

import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.elvivik.socialcloud.sdk.helper.core.mention.AmityMentionee
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

@Deprecated("Do not store Dto in entity object. To refactor this later on.")
class LegacyMentioneeModelMapper {

    fun map(dtos: List<EkoMentioneesDto>): List<AmityMentionee> {
        val mentionees = mutableListOf<AmityMentionee>()
        dtos.forEach { dtoItem ->
            when (AmityMentionType.enumOf(dtoItem.type)) {
                // A null userIds list is skipped. If no DTO is of USER type, the result is an
                // empty list.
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
