/*
 * Room queries for the ads_settings table keyed by settingId. Each abstract query is reached
 * through a plain or overriding wrapper. AdLocalDataStore uses only the id-free getNow read.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import androidx.room.Dao
import androidx.room.Query
import com.elvivik.socialcloud.sdk.entity.core.ad.AdsSettingsEntity
import com.syvavia.ekosdk.internal.data.dao.EkoObjectDao
import io.reactivex.rxjava3.core.Single

@Dao
internal abstract class AdsSettingsDao : EkoObjectDao<AdsSettingsEntity>() {

    @Query("DELETE from ads_settings")
    abstract override fun deleteAll()

    /**
     * The Single emits an empty list when no row matches, and LIMIT 1 caps the list at one row.
     */
    @Query("SELECT * from ads_settings where ads_settings.settingId = :id LIMIT 1")
    abstract fun getByIdImpl(id: String): Single<List<AdsSettingsEntity>>

    fun getById(id: String) = getByIdImpl(id)

    @Query("SELECT * from ads_settings where ads_settings.settingId = :id LIMIT 1")
    abstract fun getByIdNowImpl(id: String): AdsSettingsEntity?

    override fun getByIdNow(id: String) = getByIdNowImpl(id)

    /**
     * Filters by no id and returns an arbitrary first row, or null on an empty table. This query
     * backs AdLocalDataStore.getSettings, which feeds the settings AdRepository requires.
     */
    @Query("SELECT * from ads_settings LIMIT 1")
    abstract fun getNowImpl(): AdsSettingsEntity?

    fun getNow() = getNowImpl()

    /**
     * Unknown ids produce no row, so the result can be shorter than the id list.
     */
    @Query("SELECT * from ads_settings where ads_settings.settingId IN (:ids)")
    abstract fun getByIdsNowImpl(ids: List<String>): List<AdsSettingsEntity>

    override fun getByIdsNow(ids: List<String>): List<AdsSettingsEntity> = getByIdsNowImpl(ids)
}
