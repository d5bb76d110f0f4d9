/*
 * Gets the AdApi service from the shared HTTP client and chains the ads request onto it with
 * flatMap, so the request runs only once the returned Single is subscribed.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import com.elvivik.socialcloud.sdk.dto.core.ad.NetworkAdsDto
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import io.reactivex.rxjava3.core.Single

internal class AdRemoteDataStore {

    fun getNetworkAds(): Single<NetworkAdsDto> {
        return AmityHttpClient.get(AdApi::class)
            .flatMap { service ->
                service.getNetworkAds()
            }
    }
}
