package com.elvivik.socialcloud.sdk.chat.data.channel.reader

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipLocalDataStore
import com.elvivik.socialcloud.sdk.core.mention.AmityMentionType
import com.syvavia.ekosdk.internal.api.dto.EkoMentioneesDto
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the current user's reading state of channels.
 */
internal class ChannelReaderRepository {

    /**
     * When a message mentions the current user, by id or by mentioning the whole channel, the
     * user's last mentioned segment in that channel moves up to the message's segment.
     */
    fun updateLastMentionedSegment(
        channelId: String,
        subChannelId: String,
        mentionees: List<EkoMentioneesDto>,
        segment: Int
    ): Completable {
        return Completable.fromAction {
            val userId = AmityCoreClient.getUserId()
            val isMentioned = mentionees.any { mentionee ->
                when (mentionee.type) {
                    AmityMentionType.CHANNEL.apiKey -> true
                    AmityMentionType.USER.apiKey ->
                        mentionee.userIds.orEmpty().contains(userId)
                                || mentionee.userPublicIds.orEmpty().contains(userId)
                    else -> false
                }
            }
            if (isMentioned) {
                ChannelMembershipLocalDataStore().updateLastMentionedSegment(channelId, userId, segment)
            }
        }
    }
}
