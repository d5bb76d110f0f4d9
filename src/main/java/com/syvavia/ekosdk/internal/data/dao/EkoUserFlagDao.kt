/*
 * Declares the Room queries for the user_flag table: fetching one row by userId and clearing every
 * row; the rest of the access is inherited from EkoObjectDao.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

/**
 * Flag state of users, one row per user.
 */
@Dao
internal abstract class EkoUserFlagDao : EkoObjectDao<EkoUserFlag>() {

    @Query("SELECT * from user_flag where userId = :userId LIMIT 1")
    abstract override fun getByIdNow(userId: String): EkoUserFlag?

    @Query("DELETE from user_flag")
    abstract override fun deleteAll()
}
