/*
 * Declares one Retrofit GET call that fetches the network feed setting as a ContentCheckListDto
 * Single.
 */
package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface AmityContentCheckApi {
    @GET("api/v3/network-settings/feed-setting")
    fun getContentCheck(): Single<ContentCheckListDto>
}
