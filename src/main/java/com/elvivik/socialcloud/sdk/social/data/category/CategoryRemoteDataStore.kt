/*
 * Issues category requests over the network. It obtains the CategoryApi from AmityHttpClient as a
 * Single and flatMaps into the endpoint call, so the request starts only after the client is
 * ready. A failure getting the client fails the returned Single.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Single

internal class CategoryRemoteDataStore {

    /**
     * sortBy and isDeleted default to null. Retrofit leaves null query parameters out of the URL.
     */
    fun queryCategories(
        sortBy: String? = null,
        isDeleted: Boolean? = null,
        options: QueryOptionsRequestParams
    ): Single<EkoCommunityCategoryListDto> {
        return AmityHttpClient.get(CategoryApi::class)
            .flatMap {
                it.queryCategories(
                    sortBy = sortBy,
                    isDeleted = isDeleted,
                    limit = options.limit,
                    token = options.token,
                )
            }
    }

    /**
     * Returns the same list DTO shape as the query, so CategoryQueryPersister can save either
     * response.
     */
    fun getCategory(categoryId: String): Single<EkoCommunityCategoryListDto> {
        return AmityHttpClient.get(CategoryApi::class)
            .flatMap {
                it.getCategory(categoryId = categoryId)
            }
    }
}
