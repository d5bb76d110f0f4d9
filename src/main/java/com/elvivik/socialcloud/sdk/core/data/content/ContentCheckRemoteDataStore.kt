/*
 * Fetches the content check list by first getting the HTTP client's API instance as a Single, then
 * chaining the GET request.
 */
package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.rxjava3.core.Single

class ContentCheckRemoteDataStore {

    fun fetchContentCheck(): Single<ContentCheckListDto> {
        return AmityHttpClient.get(AmityContentCheckApi::class)
            .flatMap { it.getContentCheck() }
    }
}
