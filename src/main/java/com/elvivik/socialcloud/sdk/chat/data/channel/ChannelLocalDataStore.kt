/*
 * Reads and writes channel rows in the user database for the channel repository. Writes that
 * callers chain into Rx streams are wrapped in Completable.fromAction, so they run only on
 * subscription and on the subscriber's scheduler. The methods that return plain values or Unit
 * touch the database at once, on the calling thread. Observing methods hand back the DAOs'
 * Flowables, and the notify methods exist so those Flowables emit again even when no channel
 * content changed.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannelFilter
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime
import kotlin.random.Random

internal class ChannelLocalDataStore {

    /**
     * Every saved channel also gets its local extra row, which channel reads join on.
     */
    fun saveChannels(channels: List<EkoChannelEntity>): Completable {
        // The channel rows are inserted first, then the extra rows keyed by the same ids. An
        // exception in either step reaches the subscriber as an error instead of being thrown.
        return Completable.fromAction {
            UserDatabase.get().channelDao().insert(channels)
            UserDatabase.get().channelExtraDao().insertOrUpdate(channels.map { it.channelId })
        }
    }

    /**
     * Blocking read on the calling thread; null means no row is stored under this id.
     */
    fun getChannel(channelId: String): EkoChannelEntity? {
        return UserDatabase.get().channelDao().getByIdNow(channelId)
    }

    fun hasInLocal(channelId: String): Boolean {
        // Loads the whole row just to test whether it exists.
        return getChannel(channelId) != null
    }

    fun observeChannel(channelId: String): Flowable<EkoChannelEntity> {
        return UserDatabase.get().channelDao().getChannel(channelId)
    }

    fun observeChannels(channelIds: List<String>): Flowable<List<EkoChannelEntity>> {
        return UserDatabase.get().channelListPagingDao().getChannels(channelIds)
    }

    fun getChannelPagingSource(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?
    ): PagingSource<Int, EkoChannelEntity> {
        // Hands all five filters to the paging DAO, so the rows it pages are the same set the
        // repository's mediator was built for.
        return UserDatabase.get().channelPagingDao()
            .getChannelPagingSource(types, filter, includingTags, excludingTags, isDeleted)
    }

    /**
     * The newest channel matching the query that its page list does not hold yet.
     */
    fun getLatestChannel(
        types: Set<AmityChannel.Type>,
        filter: AmityChannelFilter,
        includingTags: AmityTags,
        excludingTags: AmityTags,
        isDeleted: Boolean?,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<EkoChannelEntity> {
        // The membership filter is resolved against the current user's id, and the key creator's
        // map is passed as its hash code, not as the map itself. DateTime.now() is taken once,
        // when this method is called, not again on each emission.
        return UserDatabase.get().channelDao().getLatestChannel(
            types.map { it.apiKey },
            AmityCoreClient.getUserId(),
            filter.memberships,
            includingTags,
            excludingTags,
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }

    fun updateLastActivity(channelId: String): Completable {
        return Completable.fromAction {
            // The time is read inside the action, so it is the moment of subscription, not the
            // moment this Completable was built.
            UserDatabase.get().channelDao().updateLastActivity(channelId, DateTime.now())
        }
    }

    /**
     * Unlike the Completable writers, this writes immediately on the caller's thread.
     */
    fun updateIsMuted(channelId: String, isMuted: Boolean) {
        UserDatabase.get().channelDao().updateIsMuted(channelId, isMuted)
    }

    /**
     * Blocking write on the caller's thread, like updateIsMuted.
     */
    fun updateMarkerHash(channelId: String, hash: Int) {
        UserDatabase.get().channelDao().updateMarkerHash(channelId, hash)
    }

    fun updateMessagePreview(channelId: String, messagePreviewId: String): Completable {
        // Deferred like the other Completable writers; nothing changes until it is subscribed.
        return Completable.fromAction {
            UserDatabase.get().channelDao().updateMessagePreview(channelId, messagePreviewId)
        }
    }

    /**
     * Blocking read on the calling thread.
     */
    fun getMessagePreviewId(channelId: String): String? {
        return UserDatabase.get().channelDao().getMessagePreviewId(channelId)
    }

    /**
     * Rewrites the row in place, so observers of the channel read it again.
     */
    fun notifyChanges(channelId: String) {
        UserDatabase.get().channelDao().notifyChanges(channelId)
    }

    /**
     * Stamps one new hash on every listed channel, so all of them are re-emitted together.
     */
    fun notifyChannelsChanges(channelIds: List<String>) {
        UserDatabase.get().channelDao().notifyChannelsChanges(channelIds, Random.nextInt())
    }
}
