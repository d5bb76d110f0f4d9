package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig
import io.reactivex.rxjava3.core.Flowable

/**
 * Whether push notifications are wanted for a user on a device, one row per (user, device) pair.
 * The state is stored as its api key.
 */
@Dao
internal abstract class EkoPushConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(pushConfig: EkoPushConfig)

    /**
     * Emits the user's config again whenever the push_config table changes; nothing while none is
     * stored.
     */
    @Query("SELECT * from push_config where userId = :userId LIMIT 1")
    abstract fun getPushConfig(userId: String): Flowable<EkoPushConfig>

    @Query("SELECT exists (SELECT 1 from push_config where state = 'registered')")
    abstract fun hasRegisteredConfig(): Flowable<Boolean>

    /**
     * Forgets the user's configs once their unregistration has reached the server.
     */
    @Query("DELETE from push_config where userId = :userId and state = 'unregistered'")
    abstract fun clearUnregisteredPushConfigForUser(userId: String)

    @Query("DELETE from push_config")
    abstract fun deleteAll()
}
