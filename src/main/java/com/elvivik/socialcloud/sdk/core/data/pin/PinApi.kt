package com.elvivik.socialcloud.sdk.core.data.pin

import com.syvavia.ekosdk.internal.api.dto.PinnedPostQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Pins are fetched whole; neither call is paged. A null placement is left out of the query
 * string, so pins of every placement are listed.
 */
internal interface PinApi {

    @GET("api/v1/pinned-posts/communities/{communityId}")
    fun queryPinnedPosts(
        @Path("communityId") targetId: String,
        @Query("placement") placement: String? = null,
        @Query("includeMixedStructure") includeMixedStructure: Boolean
    ): Single<PinnedPostQueryDto>

    @GET("api/v1/pinned-posts/global")
    fun queryGlobalPinnedPosts(
        @Query("includeMixedStructure") includeMixedStructure: Boolean
    ): Single<PinnedPostQueryDto>
}
