/*
 * Room queries over the ad table. Each abstract Impl query is exposed through a plain wrapper, and
 * some wrappers override the base DAO's members.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Single

@Dao
internal abstract class AdDao : EkoObjectDao<AdEntity>() {

    @Query("DELETE from ad")
    abstract override fun deleteAll()

    /**
     * LIMIT 1 keeps the emitted list at zero or one element, and an empty list means no ad has
     * that id.
     */
    @Query("SELECT * from ad where ad.adId = :adId LIMIT 1")
    abstract fun getByIdImpl(adId: String): Single<List<AdEntity>>

    fun getById(adId: String) = getByIdImpl(adId)

    /**
     * Blocking lookup that returns null on a miss.
     */
    @Query("SELECT * from ad where ad.adId = :adId LIMIT 1")
    abstract fun getByIdNowImpl(adId: String): AdEntity?

    override fun getByIdNow(adId: String) = getByIdNowImpl(adId)

    @Query("SELECT * from ad")
    abstract fun getAllNowImpl(): List<AdEntity>

    fun getAllNow() = getAllNowImpl()

    /**
     * Room expands the list into one bind parameter per id. Ids with no row are left out of the
     * result, so it can be shorter than the input.
     */
    @Query("SELECT * from ad where ad.adId IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<AdEntity>

    override fun getByIdsNow(ids: List<String>): List<AdEntity> = getByIdsNowImpl(ids)
}
