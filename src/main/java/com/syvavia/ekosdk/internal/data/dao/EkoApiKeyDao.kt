package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The API key the client was set up with: one row, replaced on each insert.
 */
@Dao
internal abstract class EkoApiKeyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(apiKey: EkoApiKey)

    @Query("SELECT * from api_key LIMIT 1")
    abstract fun getCurrentApiKeyFlowable(): Flowable<EkoApiKey>

    @Query("SELECT * from api_key LIMIT 1")
    abstract fun getCurrentApiKey(): Maybe<EkoApiKey>

    /**
     * Fails when no key is stored.
     */
    @get:Query("SELECT * from api_key LIMIT 1")
    abstract val currentApiKeySingle: Single<EkoApiKey>

    @Query("SELECT * from api_key LIMIT 1")
    abstract fun getCurrentApiKeyNow(): EkoApiKey?
}
