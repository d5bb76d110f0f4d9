package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsRepository
import com.elvivik.socialcloud.sdk.core.data.settings.network.social.SocialSettingsModelMapper
import com.elvivik.socialcloud.sdk.model.chat.settings.AmitySocialSettings
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Flowable

internal class GetSocialSettingsUseCase {

    /**
     * Fetches and stores the network's social settings, then follows the stored row. A failed
     * fetch falls back to what is stored; nothing is emitted while no settings were ever stored.
     */
    fun execute(): Flowable<AmitySocialSettings> {
        return NetworkSettingsRepository()
            .getSocialSettings()
            .onErrorComplete()
            .andThen(Flowable.defer {
                UserDatabase.get().socialSettingsDao()
                    .getSocialSettings(SocialSettingsEntity.SOCIAL_SETTINGS_ID)
            })
            .map { SocialSettingsModelMapper().map(it) }
    }
}
