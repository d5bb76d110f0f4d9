package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsLocalDataStore
import io.reactivex.rxjava3.core.Completable

class UserSettingsQueryPersister : QueryPersister<UserSettingsDto>() {

    /**
     * Stores one UserSettingsDto locally by mapping it as a one-element list and returning the
     * Completable from saveUserSettings.
     */
    override fun persist(dto: UserSettingsDto): Completable {
        // Mapping happens eagerly here, before the caller subscribes to the save.
        val entities = UserSettingsEntityMapper().map(listOf(dto))
        return NetworkSettingsLocalDataStore().saveUserSettings(entities)
    }
}
