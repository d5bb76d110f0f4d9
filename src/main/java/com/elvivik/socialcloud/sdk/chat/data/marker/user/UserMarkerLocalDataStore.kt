package com.elvivik.socialcloud.sdk.chat.data.marker.user

import com.syvavia.ekosdk.internal.UserMarkerEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

internal class UserMarkerLocalDataStore {

    /**
     * Nothing is written until the Completable is subscribed.
     */
    fun saveUserMarkers(userMarkers: List<UserMarkerEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().userMarkerDao().save(userMarkers)
        }
    }

    fun observeUserMarker(userId: String): Flowable<UserMarkerEntity> {
        return UserDatabase.get().userMarkerDao().getById(userId)
    }
}
