package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * The network's settings row, keyed by settingId. The Flowable emits again whenever social_settings changes.
 */
@Dao
internal abstract class SocialSettingsDao : EkoObjectDao<SocialSettingsEntity>() {

    @Query("select * from social_settings where settingId = :settingId")
    abstract fun getSocialSettings(settingId: String): Flowable<SocialSettingsEntity>

    @Query("DELETE from social_settings")
    abstract override fun deleteAll()
}
