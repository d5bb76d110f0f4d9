/*
 * Declares the two user_presence queries Room generates, a one-row lookup by userId that
 * getByIdNow also goes through, and a delete of all rows.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

/**
 * Last heartbeat of users, one row per user.
 */
@Dao
internal abstract class UserPresenceDao : EkoObjectDao<UserPresenceEntity>() {

    @Query("SELECT * from user_presence where userId = :userId LIMIT 1")
    abstract fun getByUserIdNow(userId: String): UserPresenceEntity?

    override fun getByIdNow(id: String): UserPresenceEntity? = getByUserIdNow(id)

    @Query("DELETE from user_presence")
    abstract override fun deleteAll()
}
