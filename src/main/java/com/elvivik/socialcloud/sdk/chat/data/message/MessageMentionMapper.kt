/*
 * Converts public mention targets into the DTO form stored on message entities, copying each
 * target's type and userIds one to one; createMessage uses it for mentionees.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto

@Deprecated(message = "Remove this once, mentionee is properly refactored")
class MessageMentionMapper {

    fun map(mentionees: List<AmityMentioneeTarget>): List<EkoMentioneesDto> {
        return mentionees.map { mentionee ->
            EkoMentioneesDto().also { eko ->
                eko.type = mentionee.type
                eko.userIds = mentionee.userIds
            }
        }
    }
}
