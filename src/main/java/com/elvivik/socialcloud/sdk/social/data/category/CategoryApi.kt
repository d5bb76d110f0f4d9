/*
 * Declares the Retrofit endpoints for community categories. Both calls return the list DTO wrapped
 * in an RxJava Single, so a fetch of one category is decoded with the same type as a paged query.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CategoryApi {

    @GET("api/v3/community-categories")
    fun queryCategories(
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]") token: String? = null,
    ): Single<EkoCommunityCategoryListDto>

    @GET("api/v3/community-categories/{categoryId}")
    fun getCategory(
        @Path("categoryId") categoryId: String,
    ): Single<EkoCommunityCategoryListDto>
}
