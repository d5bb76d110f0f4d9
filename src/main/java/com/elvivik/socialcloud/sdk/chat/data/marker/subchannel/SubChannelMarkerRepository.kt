package com.elvivik.socialcloud.sdk.chat.data.marker.subchannel

import com.elvivik.socialcloud.sdk.chat.data.marker.reader.MarkReadRemoteDataStore
import com.elvivik.socialcloud.sdk.chat.data.marker.reader.SubChannelReadingPersister
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SubChannelMarkerRepository {

    /**
     * Fetches the markers of the listed sub-channels and stores them; an empty list sends nothing.
     */
    fun fetchSubChannelMarker(subChannelIds: List<String>): Completable {
        if (subChannelIds.isEmpty()) {
            return Completable.complete()
        }
        return SubChannelMarkerRemoteDataStore().querySubChannelMarkers(subChannelIds)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
    }

    /**
     * Fetches the markers of the listed channels and all their sub-channels, from which their
     * unread info is rebuilt; an empty list sends nothing.
     */
    fun fetchSubChannelUnreadInfo(channelIds: List<String>): Completable {
        if (channelIds.isEmpty()) {
            return Completable.complete()
        }
        return SubChannelMarkerRemoteDataStore().queryChannelMarkers(channelIds)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
    }

    /**
     * Runs at once on the calling thread.
     */
    fun deleteUnreadInfoBySubChannelId(subChannelId: String) {
        SubChannelMarkerLocalDataStore().deleteUnreadInfoBySubChannelId(subChannelId)
    }

    fun startSubChannelReading(subChannelId: String): Completable {
        return MarkReadRemoteDataStore().startSubChannelReading(subChannelId)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
            .subscribeOn(Schedulers.io())
    }

    fun readSubChannels(subChannelIds: List<String>): Completable {
        return MarkReadRemoteDataStore().readSubChannel(subChannelIds)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
            .subscribeOn(Schedulers.io())
    }

    fun stopSubChannelReading(subChannelId: String): Completable {
        return MarkReadRemoteDataStore().stopSubChannelReading(subChannelId)
            .flatMapCompletable { SubChannelReadingPersister().persist(it) }
            .subscribeOn(Schedulers.io())
    }
}
