package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.data.model.PinEntity

@Dao
internal abstract class PinDao : EkoObjectDao<PinEntity>() {

    @Query("select * from pin where pinId = :id limit 1")
    abstract fun getByIdNowImpl(id: String): PinEntity?

    override fun getByIdNow(id: String): PinEntity? = getByIdNowImpl(id)

    @Query("delete from pin")
    abstract override fun deleteAll()

    /**
     * Writes every pinId onto itself: no data changes, but observers of the pin table run again.
     */
    @Query("UPDATE pin set pinId = pinId")
    abstract fun updatePin()
}
