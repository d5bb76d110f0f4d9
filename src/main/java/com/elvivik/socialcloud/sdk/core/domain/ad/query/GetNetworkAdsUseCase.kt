/*
 * Fetches the network's ads from the repository, then fills each ad's advertiser and image fields
 * in map before the Single emits.
 */
package com.elvivik.socialcloud.sdk.core.domain.ad.query

import com.elvivik.socialcloud.sdk.core.data.ad.AdRepository
import com.elvivik.socialcloud.sdk.model.core.ad.AmityNetworkAds

import io.reactivex.rxjava3.core.Single

internal class GetNetworkAdsUseCase {

    fun execute(): Single<AmityNetworkAds> =
        AdRepository().getNetworkAds()
            .map {
                NetworkAdsComposerUseCase().execute(it)
            }
}
