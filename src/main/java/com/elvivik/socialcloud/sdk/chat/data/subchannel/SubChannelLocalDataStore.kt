/*
 * Reads and writes sub-channel rows through the sub-channel DAO of the user database. It also
 * supplies the paging source and the latest-sub-channel stream that paged sub-channel queries use.
 * Writes wrapped in Completable.fromAction run only when subscribed. The marker-hash and notify
 * methods return nothing and act the moment they are called, on the caller's thread. Every call
 * fetches UserDatabase.get() anew, so the store holds no state.
 */
package com.elvivik.socialcloud.sdk.chat.data.subchannel

import androidx.paging.PagingSource
import com.syvavia.ekosdk.internal.SubChannelEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import kotlin.random.Random

internal class SubChannelLocalDataStore {

    fun saveSubChannels(subChannels: List<SubChannelEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().subChannelDao().insert(subChannels)
        }
    }

    fun getSubChannel(subChannelId: String): SubChannelEntity? {
        return UserDatabase.get().subChannelDao().getByIdNow(subChannelId)
    }

    /**
     * Blocks the calling thread until the io-thread lookup finishes.
     */
    fun hasInLocal(subChannelId: String): Boolean {
        var hasInLocal = false
        // The lookup runs on the io scheduler and writes into the local variable. blockingAwait
        // returns only after the lookup finishes, so the value returned afterwards is final. A
        // database error is rethrown to the caller instead of giving false.
        Completable.fromAction {
            hasInLocal = getSubChannel(subChannelId) != null
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return hasInLocal
    }

    fun observe(subChannelId: String): Flowable<SubChannelEntity> {
        return UserDatabase.get().subChannelDao().getSubChannel(subChannelId)
    }

    fun hardDelete(subChannelId: String): Completable {
        return UserDatabase.get().subChannelDao().deleteById(subChannelId)
    }

    fun softDelete(subChannelId: String): Completable {
        return UserDatabase.get().subChannelDao().softDeleteById(subChannelId)
    }

    /**
     * The three arguments must match those the mediator files its pages under, because the paging
     * DAO rebuilds a SubChannelKeyCreator from the same three values.
     */
    fun getSubChannelPagingSource(channelId: String, excludeMainSubChannel: Boolean, isDeleted: Boolean): PagingSource<Int, SubChannelEntity> {
        return UserDatabase.get().subChannelPagingDao().getSubChannelPagingSource(channelId, excludeMainSubChannel, isDeleted)
    }

    /**
     * The newest sub-channel matching the query that its page list does not hold yet.
     */
    fun getLatestSubChannel(
        isDeleted: Boolean,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int
    ): Flowable<SubChannelEntity> {
        // The key creator is passed on as the hashCode of its map, so two key creators with equal
        // filter maps refer to the same stored query.
        return UserDatabase.get().subChannelDao().getLatestSubChannel(
            isDeleted,
            dynamicQueryStreamKeyCreator.toMap().hashCode(),
            nonce,
            DateTime.now()
        )
    }

    fun updateLastActivity(subChannelId: String): Completable {
        return Completable.fromAction {
            UserDatabase.get().subChannelDao().updateLastActivity(subChannelId, DateTime.now())
        }
    }

    /**
     * Runs at once on the caller's thread, unlike the writes that return a Completable. The same
     * holds for the user marker hash and the notify methods below.
     */
    fun updateMarkerHash(subChannelId: String, hash: Int) {
        UserDatabase.get().subChannelDao().updateMarkerHash(subChannelId, hash)
    }

    fun updateUserMarkerHash(subChannelId: String, hash: Int) {
        UserDatabase.get().subChannelDao().updateUserMarkerHash(subChannelId, hash)
    }

    fun updateMessagePreview(subChannelId: String, messagePreviewId: String): Completable {
        return Completable.fromAction {
            UserDatabase.get().subChannelDao().updateMessagePreview(subChannelId, messagePreviewId)
        }
    }

    fun notifyChanges(subChannelId: String) {
        UserDatabase.get().subChannelDao().notifyChanges(subChannelId)
    }

    /**
     * Stamps one new hash on every listed sub-channel, so all of them are re-emitted together.
     */
    fun notifySubChannelsChanges(subChannelIds: List<String>) {
        UserDatabase.get().subChannelDao().notifySubChannelsChanges(subChannelIds, Random.nextInt())
    }
}
