/*
 * Fetches network ads from the server, replaces the cached ads with the response, and reads the
 * result back from the database. Callers therefore get the stored form rather than the raw
 * response. If any step fails, it answers from whatever the database already holds.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import com.elvivik.socialcloud.sdk.entity.core.ad.toModel
import com.elvivik.socialcloud.sdk.model.core.ad.AmityAdvertiser
import com.elvivik.socialcloud.sdk.model.core.ad.AmityNetworkAds
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import io.reactivex.rxjava3.core.Single

internal class AdRepository {

    fun getNetworkAds(): Single<AmityNetworkAds> {
        return AdRemoteDataStore().getNetworkAds()
            .flatMap { networkAds ->
                AdLocalDataStore().deleteAllAds()
                    .andThen(NetworkAdsQueryPersister().persist(networkAds))
                    .andThen(Single.defer { getLocalNetworkAds() })
            }
            .onErrorResumeNext {
                // Any error falls back to the cache, whether it comes from the request, the delete
                // or a save. If the settings row is also missing, this fallback fails too, with
                // ITEM_NOT_FOUND.
                getLocalNetworkAds()
            }
    }

    fun getAdvertiser(advertiserId: String): AmityAdvertiser? {
        return AdLocalDataStore().getAdvertiser(advertiserId)?.toModel()
    }

    private fun getLocalNetworkAds(): Single<AmityNetworkAds> {
        return Single.fromCallable {
            val ads = AdLocalDataStore().getAllAds().map { it.toModel() }
            // Settings are mandatory: a missing row makes the Single fail rather than emit ads
            // without settings, even when ads are cached.
            val settings = AdLocalDataStore().getSettings()?.toModel()
                ?: throw AmityException.create("Ads settings not available", null, AmityError.ITEM_NOT_FOUND)

            AmityNetworkAds(ads = ads, settings = settings)
        }
    }
}
