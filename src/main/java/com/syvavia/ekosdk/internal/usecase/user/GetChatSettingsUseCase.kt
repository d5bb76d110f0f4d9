package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.core.data.settings.network.chat.ChatSettingsModelMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmityChatSettings
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable

internal class GetChatSettingsUseCase {

    /**
     * Fetches and stores the network's chat settings, then follows the stored row. A failed
     * fetch falls back to what is stored; nothing is emitted while no settings were ever stored.
     */
    fun execute(): Flowable<AmityChatSettings> {
        return NetworkSettingsRepository()
            .getChatSettings()
            .onErrorComplete()
            .andThen(Flowable.defer {
                UserDatabase.get().chatSettingsDao()
                    .getChatSettings(ChatSettingsEntity.CHAT_SETTINGS_ID)
            })
            .map { ChatSettingsModelMapper().map(it) }
    }
}
