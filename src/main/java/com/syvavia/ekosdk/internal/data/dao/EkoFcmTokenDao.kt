package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken
import io.reactivex.rxjava3.core.Flowable

/**
 * The device's FCM push token: one row, replaced on each insert.
 */
@Dao
internal abstract class EkoFcmTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(fcmToken: EkoFcmToken)

    @Query("SELECT * from fcm_token LIMIT 1")
    abstract fun getFcmToken(): Flowable<EkoFcmToken>
}
