package com.syvavia.ekosdk.internal.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * The network's settings row, keyed by settingId. The Flowable emits again whenever chat_settings changes.
 */
@Dao
internal abstract class ChatSettingsDao : EkoObjectDao<ChatSettingsEntity>() {

    @Query("select * from chat_settings where settingId = :settingId")
    abstract fun getChatSettings(settingId: String): Flowable<ChatSettingsEntity>

    @Query("DELETE from chat_settings")
    abstract override fun deleteAll()
}
