/*
 * Converts stored mention DTOs back into public mention targets, dropping null entries from each
 * userIds list, while a null list stays null.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

class MessageMentionTargetMapper {

    fun map(mentionees: List<EkoMentioneesDto>): List<AmityMentioneeTarget> {
        return mentionees.map { dto ->
            AmityMentioneeTarget(
                dto.type,
                dto.userIds?.filterNotNull()
            )
        }
    }
}
