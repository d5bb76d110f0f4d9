/*
 * Thin access layer over the stream DAOs obtained from UserDatabase.get(), adding threading where
 * a caller needs a synchronous answer.
 */
package com.elvivik.socialcloud.sdk.video.data.stream

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.entity.video.stream.EkoStreamEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

internal class StreamLocalDataStore {

    /**
     * The write is deferred until subscription and runs on whatever thread subscribes.
     */
    fun saveStream(streams: List<EkoStreamEntity>): Completable {
        return Completable
            .fromAction {
                UserDatabase.get().streamDao().save(streams)
            }
    }

    /**
     * Runs the lookup on the io scheduler but blocks the calling thread until it finishes, then
     * returns the captured row, or null when no stream has that id.
     */
    fun getStream(streamId: String): EkoStreamEntity? {
        var stream: EkoStreamEntity? = null
        Completable.fromCallable {
            UserDatabase.get().streamDao().getByIdNow(streamId)?.let {
                stream = it
            }
        }.subscribeOn(Schedulers.io())
            .blockingAwait()
        return stream
    }

    fun observeStream(streamId: String): Flowable<EkoStreamEntity> {
        return UserDatabase.get().streamDao().getById(streamId)
    }


    /**
     * Unlike getStream, this queries on the calling thread.
     */
    fun getStreamByIds(streamIds: List<String>): List<EkoStreamEntity> {
        return UserDatabase.get().streamDao().getByIdsNow(streamIds)
    }

    fun getStreamsPagingSource(statuses: List<String>): PagingSource<Int, EkoStreamEntity> {
        return UserDatabase.get().streamPagingDao().queryStreamList(statuses)
    }

    fun getLatestStream(statuses: List<String>): Flowable<EkoStreamEntity> {
        return UserDatabase.get().streamDao().getLatestStream(statuses)
    }

    /**
     * Performs the DAO's same-value update so that observers such as observeStream and
     * getLatestStream re-query and emit.
     */
    fun notifyChanges(streamId: String) {
        UserDatabase.get().streamDao().updateStream(streamId)
    }

    fun updateStreamIsBanned(streamId: String, isBanned: Boolean) {
        UserDatabase.get().streamDao().updateStreamIsBanned(streamId, isBanned)
    }
}
