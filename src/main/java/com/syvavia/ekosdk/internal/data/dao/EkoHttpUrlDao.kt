/*
 * Stores the HTTP endpoint in http_url and reads back its first row: the Flowable form emits again
 * whenever the table changes, and the Maybe form completes empty when no row exists.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * The endpoint for HTTP requests: one row, replaced on each insert.
 */
@Dao
internal abstract class EkoHttpUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(ekohttpUrl: EkoHttpUrl)

    @Query("SELECT * from http_url LIMIT 1")
    abstract fun observeCurrentHttpUrl(): Flowable<EkoHttpUrl>

    @Query("SELECT * from http_url LIMIT 1")
    abstract fun getCurrentHttpUrl(): Maybe<EkoHttpUrl>
}
