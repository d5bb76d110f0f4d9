/*
 * Saves a network ads response in a fixed order: files, advertisers, settings, then ads. Each
 * write starts only after the previous Completable completes, and a failed write stops the chain.
 * A null list becomes an empty save.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.dto.core.ad.AdsSettingsDto
import com.elvivik.socialcloud.sdk.dto.core.ad.NetworkAdsDto
import com.elvivik.socialcloud.sdk.dto.core.ad.toEntity
import io.reactivex.rxjava3.core.Completable

internal class NetworkAdsQueryPersister : QueryPersister<NetworkAdsDto>() {

    override fun persist(dto: NetworkAdsDto): Completable {
        // The file mapping and every toEntity conversion run as soon as persist is called, because
        // andThen arguments are evaluated eagerly. Only the database writes wait for subscription.
        return FileLocalDataStore().saveFiles(FileEntityMapper().map(dto.files ?: emptyList()))
            .andThen(
                AdLocalDataStore().saveAdvertisers(
                    dto.advertisers?.map { it.toEntity() } ?: emptyList()
                )
            )
            .andThen(
                AdLocalDataStore().saveAdsSettings(
                    dto.settings?.toEntity() ?: AdsSettingsDto().toEntity()
                )
            )
            .andThen(AdLocalDataStore().saveAds(dto.ads?.map { it.toEntity() } ?: emptyList()))
    }
}
