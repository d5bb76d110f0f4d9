/*
 * Declares the Retrofit GET endpoint whose single response carries ads, advertisers, settings and
 * files.
 */
package com.elvivik.socialcloud.sdk.core.data.ad

import com.elvivik.socialcloud.sdk.dto.core.ad.NetworkAdsDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

internal interface AdApi {

    @GET("api/v1/ads/me")
    fun getNetworkAds(): Single<NetworkAdsDto>
}
