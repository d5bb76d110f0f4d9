package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.elvivik.socialcloud.sdk.chat.data.marker.channel.ChannelMarkerLocalDataStore
import com.syvavia.ekosdk.internal.SubChannelMarkerEntity
import com.syvavia.ekosdk.internal.SubChannelUnreadInfoEntity
import com.syvavia.ekosdk.internal.UserSubChannelMarkerEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class SubChannelMarkerLocalDataStore {

    fun saveSubChannelMarkers(subChannelMarkers: List<SubChannelMarkerEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().subChannelMarkerDao().save(subChannelMarkers)
        }
    }

    /**
     * Stores the current user's sub-channel markers, then takes each sub-channel's unread info
     * from its marker and rebuilds the unread info of the channels they belong to.
     */
    fun saveUserSubChannelMarkers(userSubChannelMarkers: List<UserSubChannelMarkerEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().userSubChannelMarkerDao().save(userSubChannelMarkers)
            val unreadInfos = userSubChannelMarkers.map { marker ->
                val lastSegment = getSubChannelMarker(marker.subChannelId)?.lastSegment
                    ?: (marker.readToSegment + marker.unreadCount)
                SubChannelUnreadInfoEntity().apply {
                    subChannelId = marker.subChannelId
                    channelId = marker.channelId
                    unreadCount = marker.unreadCount
                    isMentioned = marker.hasMentioned
                    readToSegment = marker.readToSegment
                    this.lastSegment = lastSegment
                    createdAt = marker.createdAt
                    updatedAt = marker.updatedAt
                }
            }
            UserDatabase.get().subChannelUnreadInfoDao().save(unreadInfos)
            unreadInfos.map { it.channelId }.toSet().forEach { channelId ->
                recalculateChannelUnreadInfo(channelId)
            }
        }
    }

    fun getSubChannelMarker(subChannelId: String): SubChannelMarkerEntity? {
        return UserDatabase.get().subChannelMarkerDao().getByIdNowImpl(subChannelId)
    }

    fun getUserSubChannelMarker(subChannelId: String): UserSubChannelMarkerEntity? {
        return UserDatabase.get().userSubChannelMarkerDao().getByIdNowImpl(subChannelId)
    }

    fun getSubChannelUnreadInfos(channelId: String): List<SubChannelUnreadInfoEntity> {
        return UserDatabase.get().subChannelUnreadInfoDao().getByChannelIdNow(channelId)
    }

    /**
     * Runs at once on the calling thread.
     */
    fun deleteUnreadInfoBySubChannelId(subChannelId: String) {
        UserDatabase.get().subChannelUnreadInfoDao().deleteBySubChannelId(subChannelId)
    }

    private fun recalculateChannelUnreadInfo(channelId: String) {
        val subChannelUnreadInfos = getSubChannelUnreadInfos(channelId).filter { !it.isDeleted }
        ChannelMarkerLocalDataStore().updateChannelUnreadInfo(
            channelId,
            subChannelUnreadInfos.sumOf { it.unreadCount },
            subChannelUnreadInfos.any { it.isMentioned }
        )
    }
}
