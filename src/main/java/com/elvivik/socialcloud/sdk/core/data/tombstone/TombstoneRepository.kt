package com.elvivik.socialcloud.sdk.core.data.tombstone

import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.syvavia.ekosdk.internal.TombstoneModelType
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.entity.TombstoneEntity
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * Remembers objects the server reported gone, so live objects fail early instead of asking
 * again. A tombstone stands only for a limited time, after which the server is asked again.
 */
internal class TombstoneRepository {

    companion object {
        private const val TOMBSTONE_LIFETIME_MINUTES = 5
    }

    /**
     * Deferred until subscription; a later tombstone for the same object replaces the earlier.
     */
    fun saveTombstone(objectId: String, modelType: TombstoneModelType, error: AmityError): Completable {
        return Completable.fromAction {
            val now = DateTime.now()
            val tombstone = TombstoneEntity().apply {
                this.objectId = objectId
                this.modelType = modelType.apiKey
                this.errorCode = error.code
                createdAt = now
                updatedAt = now
                expiresAt = now.plusMinutes(TOMBSTONE_LIFETIME_MINUTES)
            }
            UserDatabase.get().tombstoneDao().insert(tombstone)
        }
    }

    /**
     * Reads on the calling thread; null when no tombstone was saved for the object. An expired
     * tombstone is still returned, so the caller decides by its expiresAt.
     */
    fun getTombstone(objectId: String, modelType: TombstoneModelType): TombstoneEntity? {
        return UserDatabase.get().tombstoneDao().getTombstone(objectId, modelType.apiKey)
    }
}
