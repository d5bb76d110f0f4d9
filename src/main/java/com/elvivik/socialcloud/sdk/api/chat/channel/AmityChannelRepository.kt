package com.elvivik.socialcloud.sdk.api.chat.channel

import com.elvivik.socialcloud.sdk.api.chat.channel.create.AmityChannelCreationType
import com.elvivik.socialcloud.sdk.api.chat.channel.query.AmityChannelQueryType
import com.elvivik.socialcloud.sdk.api.chat.channel.update.AmityChannelUpdate
import com.elvivik.socialcloud.sdk.api.chat.member.AmityChannelModeration
import com.elvivik.socialcloud.sdk.api.chat.member.AmityChannelParticipation
import com.elvivik.socialcloud.sdk.chat.domain.channel.ChannelLiveObjectUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.GetChannelsUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.JoinChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.LeaveChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.MuteChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.moderation.UnMuteChannelUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.GetTotalChannelsUnreadInfoUseCase
import com.elvivik.socialcloud.sdk.chat.domain.marker.channel.GetTotalChannelsUnreadUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.core.unread.UserUnread

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.joda.time.Duration

/**
 * The class holds no state; every method creates a new use case or builder per call, so nothing is
 * cached between calls.
 */
class AmityChannelRepository {

    /**
     * Allows to create a live, community, or conversation channel
     * @param displayName name of channel to be created
     * @return A [AmityChannelCreationType] it allows to choose channel type
     */
    fun createChannel(displayName: String): AmityChannelCreationType {
        // Nothing is sent here; a channel is made only after a type is chosen, built, and create
        // is called.
        return AmityChannelCreationType(displayName)
    }

    /**
     * Allows to get channels query
     * @return a [AmityChannelQueryType] which can be used to filter channel query
     */
    fun getChannels(): AmityChannelQueryType {
        return AmityChannelQueryType()
    }

    /**
     * Returns a Flowable stream for a single channel with the given ID.
     *
     * @param channelId The ID of the channel to retrieve.
     * @return A Flowable that emits the AmityChannel object.
     */
    fun getChannel(channelId: String): Flowable<AmityChannel> {
        // A stream for one channel ID, unlike the query builder returned by getChannels().
        return ChannelLiveObjectUseCase().execute(channelId)
    }

    /**
     * Allows to join a channel
     * @param channelId ID of channel to be join
     * @return A Single emitting the AmityChannel object
     */
    fun joinChannel(channelId: String): Single<AmityChannel> {
        // Emits the joined channel, where leaveChannel only completes.
        return JoinChannelUseCase()
            .execute(channelId)
    }

    /**
     * Gives no channel back; success or failure is signalled only through the Completable.
     */
    fun leaveChannel(channelId: String): Completable {
        return LeaveChannelUseCase()
            .execute(channelId)
    }

    /**
     * Only starts an update: the builder is bound to channelId and the changes are set on it.
     */
    fun editChannel(channelId: String): AmityChannelUpdate.Builder {
        return AmityChannelUpdate.Builder(channelId)
    }

    /**
     * Provides management capabilities for handling membership within a chat channel instance.
     */
    fun membership(channelId: String): AmityChannelParticipation {
        return AmityChannelParticipation(channelId)
    }

    /**
     * Provides management capabilities for handling moderator within a chat channel instance.
     */
    fun moderation(channelId: String): AmityChannelModeration {
        return AmityChannelModeration(channelId)
    }

    /**
     * Allows to users to mute the channel for the given timeout.
     */
    fun muteChannel(channelId: String, timeout: Duration): Completable {
        // The timeout is passed on as given; no range is checked here.
        return MuteChannelUseCase().execute(channelId, timeout)
    }

    /**
     * Allows to users to unmute the channel
     */
    fun unmuteChannel(channelId: String): Completable {
        return UnMuteChannelUseCase().execute(channelId)
    }

    /**
     * This overload takes known IDs and returns a stream of lists, whereas the no-argument
     * getChannels returns a query builder.
     */
    fun getChannels(channelIds: List<String>): Flowable<List<AmityChannel>> {
        return GetChannelsUseCase().execute(channelIds)
    }

    /**
     * Allows to get total channels unread info.
     */
    fun getTotalChannelsUnreadInfo(): Flowable<UserUnread> {
        // Backed by a different use case than getTotalChannelUnread, though both emit UserUnread.
        return GetTotalChannelsUnreadInfoUseCase().execute()
    }

    /**
     * Allows to get total channels unread.
     */
    fun getTotalChannelUnread(): Flowable<UserUnread> {
        return GetTotalChannelsUnreadUseCase().execute()
    }
}
