/*
 * Stores and reads the upload endpoint in the upload_url table. Reads come either as a Flowable
 * that Room re-queries on each table change or as a one-off Maybe.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.AmityUploadUrl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe

/**
 * The endpoint for upload requests: one row, replaced on each insert.
 */
@Dao
internal abstract class AmityUploadUrlDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(url: AmityUploadUrl)

    /**
     * With no ORDER BY, LIMIT 1 returns whichever row SQLite reads first.
     */
    @Query("SELECT * from upload_url LIMIT 1")
    abstract fun observeCurrentUploadUrl(): Flowable<AmityUploadUrl>

    @Query("SELECT * from upload_url LIMIT 1")
    abstract fun getCurrentUploadUrl(): Maybe<AmityUploadUrl>
}
