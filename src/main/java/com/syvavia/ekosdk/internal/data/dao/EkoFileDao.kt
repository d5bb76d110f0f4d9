/*
 * Reads and clears stored file records by file id, either blocking or as a one-shot Single, and in
 * batches.
 */
package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.EkoFileEntity
import io.reactivex.rxjava3.core.Single

@Dao
internal abstract class EkoFileDao : EkoObjectDao<EkoFileEntity>() {

    /**
     * Emits an empty list rather than failing when no file has this id.
     */
    @Query("SELECT * from file where file.fileId = :fileId LIMIT 1")
    abstract fun getByIdImpl(fileId: String): Single<List<EkoFileEntity>>

    /**
     * Unlike getByIdNow, this runs once when subscribed and does not follow later table changes.
     * The list holds at most one file because of LIMIT 1.
     */
    fun getById(fileId: String): Single<List<EkoFileEntity>> = getByIdImpl(fileId)

    @Query("SELECT * from file where file.fileId = :fileId LIMIT 1")
    abstract fun getByIdNowImpl(fileId: String): EkoFileEntity?

    override fun getByIdNow(fileId: String): EkoFileEntity? = getByIdNowImpl(fileId)

    @Query("SELECT * from file where file.fileId IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<EkoFileEntity>

    /**
     * Ids with no stored file drop out of the list.
     */
    override fun getByIdsNow(ids: List<String>): List<EkoFileEntity> = getByIdsNowImpl(ids)

    @Query("DELETE from file")
    abstract override fun deleteAll()
}
