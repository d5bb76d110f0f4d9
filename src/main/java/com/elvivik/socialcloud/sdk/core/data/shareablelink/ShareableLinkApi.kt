/*
 * Declares the one request that fetches the network's shareable deep link configuration, whose
 * domain and patterns the repository maps.
 */
package com.elvivik.socialcloud.sdk.core.data.shareablelink

import com.elvivik.socialcloud.sdk.dto.core.shareablelink.ShareableLinkDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

internal interface ShareableLinkApi {

    @GET("api/v3/network-settings/shareable-deep-links")
    fun getShareableLinkConfiguration(): Single<ShareableLinkDto>
}
