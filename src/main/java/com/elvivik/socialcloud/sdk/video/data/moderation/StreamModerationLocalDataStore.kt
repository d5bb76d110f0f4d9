/*
 * Saves stream moderation entities to the user database and then notifies the stream store for
 * each affected stream; it also offers a synchronous lookup by moderation id.
 */
package com.elvivik.socialcloud.sdk.video.data.moderation

import com.elvivik.socialcloud.sdk.entity.video.stream.StreamModerationEntity
import com.elvivik.socialcloud.sdk.video.data.stream.StreamLocalDataStore
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable

internal class StreamModerationLocalDataStore {

    fun saveStreamModerations(streamModerations: List<StreamModerationEntity>): Completable {
        // Both actions are deferred until subscription, and notification runs only after the save
        // completes without error, so a failed save notifies no stream.
        return Completable.fromAction {
            UserDatabase.get().streamModerationDao().save(streamModerations)
        }.andThen(
            Completable.fromAction {
                val streamIds = streamModerations.map { it.streamId }
                // distinct() ensures a stream with several moderation records is notified only
                // once.
                streamIds.distinct().forEach {
                    StreamLocalDataStore().notifyChanges(it)
                }
            }
        )
    }

    fun getStreamModeration(moderationId: String): StreamModerationEntity? {
        return UserDatabase.get().streamModerationDao().getByIdNow(moderationId)
    }
}
