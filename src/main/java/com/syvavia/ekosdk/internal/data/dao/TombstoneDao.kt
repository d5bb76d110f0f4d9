package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.entity.TombstoneEntity

/**
 * Tombstones remember objects the server reported as gone, by object id and model type.
 */
@Dao
internal abstract class TombstoneDao : EkoObjectDao<TombstoneEntity>() {

    @Query("select * from tombstone where objectId = :objectId and modelType = :tombstoneModelType LIMIT 1")
    abstract fun getTombstone(objectId: String, tombstoneModelType: String): TombstoneEntity?

    @Query("DELETE from tombstone")
    abstract override fun deleteAll()
}
