package com.elvivik.socialcloud.sdk.chat.data.marker.channel

import com.syvavia.ekosdk.internal.ChannelMarkerEntity
import com.syvavia.ekosdk.internal.ChannelUnreadInfoEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class ChannelMarkerLocalDataStore {

    fun saveChannelMarkers(channelMarkers: List<ChannelMarkerEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().channelMarkerDao().save(channelMarkers)
        }
    }

    /**
     * Each channel's unread info is taken from its marker; a deleted channel counts nothing.
     */
    fun saveChannelUnreadInfo(channelMarkers: List<ChannelMarkerEntity>): Completable {
        return Completable.fromAction {
            val unreadInfos = channelMarkers.map { marker ->
                ChannelUnreadInfoEntity().apply {
                    channelId = marker.channelId
                    unreadCount = if (marker.isDeleted) 0 else marker.unreadCount
                    isMentioned = !marker.isDeleted && marker.hasMentioned
                    createdAt = marker.createdAt
                    updatedAt = marker.updatedAt
                }
            }
            UserDatabase.get().channelUnreadInfoDao().save(unreadInfos)
        }
    }

    /**
     * Runs at once on the calling thread.
     */
    fun updateChannelUnreadInfo(channelId: String, unreadCount: Int, isMentioned: Boolean) {
        val unreadInfo = ChannelUnreadInfoEntity().apply {
            this.channelId = channelId
            this.unreadCount = unreadCount
            this.isMentioned = isMentioned
        }
        UserDatabase.get().channelUnreadInfoDao().save(listOf(unreadInfo))
    }

    fun getChannelUnreadInfo(channelId: String): ChannelUnreadInfoEntity? {
        return UserDatabase.get().channelUnreadInfoDao().getByIdNow(channelId)
    }

    fun observeAllChannelUnreadInfo(): Flowable<List<ChannelUnreadInfoEntity>> {
        return UserDatabase.get().channelUnreadInfoDao().getAll()
    }
}
