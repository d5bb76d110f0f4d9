/*
 * Public entry point that fetches settings from the server and hands each result to a persister,
 * exposing only Completables. Each method creates a new NetworkSettingsRemoteDataStore and
 * persister on every call, so calls share no state. The validate methods pass straight through to
 * the remote store.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network

import com.elvivik.socialcloud.sdk.core.data.settings.network.chat.ChatSettingsQueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.core.user.UserSettingsQueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.social.SocialSettingsQueryPersister
import com.syvavia.ekosdk.EkoObjectRepository
import io.reactivex.rxjava3.core.Completable

class NetworkSettingsRepository : EkoObjectRepository() {

    fun getChatSettings(): Completable {
        return NetworkSettingsRemoteDataStore().getChatSettings()
            .flatMapCompletable { dto -> ChatSettingsQueryPersister().persist(dto) }
    }

    /**
     * If the response has no socialNetworkSetting, the chain completes without calling the
     * persister, so a null section is treated as nothing to store.
     */
    fun getSocialSettings(): Completable {
        return NetworkSettingsRemoteDataStore().getSocialSettings()
            .flatMapCompletable { dto ->
                dto.socialNetworkSetting?.let { setting ->
                    SocialSettingsQueryPersister().persist(setting)
                } ?: Completable.complete()
            }
    }

    fun getUserSettings(): Completable {
        return NetworkSettingsRemoteDataStore().getCoreUserSettings()
            .flatMapCompletable { dto -> UserSettingsQueryPersister().persist(dto) }
    }

    fun validateUrls(urls: List<String>): Completable {
        return NetworkSettingsRemoteDataStore().validateUrls(urls)
    }

    fun validateTexts(texts: List<String>): Completable {
        return NetworkSettingsRemoteDataStore().validateTexts(texts)
    }
}
