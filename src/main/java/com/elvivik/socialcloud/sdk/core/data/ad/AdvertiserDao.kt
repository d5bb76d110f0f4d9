/*
 * Room queries for the advertiser table keyed by advertiserId. Each abstract query is wrapped by a
 * plain or overriding method, mirroring the ad and settings DAOs.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdvertiserEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Single

@Dao
internal abstract class AdvertiserDao : EkoObjectDao<AdvertiserEntity>() {

    @Query("DELETE from advertiser")
    abstract override fun deleteAll()

    /**
     * An empty emitted list signals a miss, and LIMIT 1 bounds the list to one entry.
     */
    @Query("SELECT * from advertiser where advertiser.advertiserId = :advertiserId LIMIT 1")
    abstract fun getByIdImpl(advertiserId: String): Single<List<AdvertiserEntity>>

    fun getById(advertiserId: String) = getByIdImpl(advertiserId)

    /**
     * Reached through AdLocalDataStore.getAdvertiser. A null here becomes a null AmityAdvertiser
     * in AdRepository, not an error.
     */
    @Query("SELECT * from advertiser where advertiser.advertiserId = :advertiserId LIMIT 1")
    abstract fun getByIdNowImpl(advertiserId: String): AdvertiserEntity?

    override fun getByIdNow(advertiserId: String) = getByIdNowImpl(advertiserId)

    /**
     * Ids with no stored advertiser simply drop out of the returned list.
     */
    @Query("SELECT * from advertiser where advertiser.advertiserId IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<AdvertiserEntity>

    override fun getByIdsNow(ids: List<String>): List<AdvertiserEntity> = getByIdsNowImpl(ids)
}
