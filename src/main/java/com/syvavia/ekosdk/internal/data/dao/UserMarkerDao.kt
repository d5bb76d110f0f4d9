package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.UserMarkerEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * User markers (a user's total unread count and mention state), one row per user.
 */
@Dao
internal abstract class UserMarkerDao : EkoObjectDao<UserMarkerEntity>() {

    @Query("SELECT * from user_marker where userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): UserMarkerEntity?

    /**
     * Emits the marker again whenever the user_marker table changes; nothing while none is stored.
     */
    @Query("SELECT * from user_marker where userId = :userId LIMIT 1")
    abstract fun getById(userId: String): Flowable<UserMarkerEntity>

    @Query("DELETE from user_marker")
    abstract override fun deleteAll()
}
