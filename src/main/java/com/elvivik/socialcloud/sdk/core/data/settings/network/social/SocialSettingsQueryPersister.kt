/*
 * Persists a social settings response by mapping it to an entity and handing it to the network
 * settings store, which returns the Completable that does the save.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.social

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto
import io.reactivex.rxjava3.core.Completable

class SocialSettingsQueryPersister : QueryPersister<SocialSettingsDto>() {

    override fun persist(dto: SocialSettingsDto): Completable {
        // The DTO is wrapped in a list because only the list form of map is public, so the result
        // holds exactly one entity.
        val entities = SocialSettingsEntityMapper().map(listOf(dto))
        return NetworkSettingsLocalDataStore().saveSocialSettings(entities)
    }
}
