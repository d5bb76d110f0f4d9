/*
 * Declares the Retrofit endpoints that fetch story target data as RxJava Singles of StoryQueryDto.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface StoryTargetApi {

    /**
     * Retrofit leaves out null arguments, so each filter here is optional, and limit and token
     * page the feed.
     */
    @GET("api/v5/me/global-story-targets")
    fun queryGlobalFeed(
        @Query("seenState") seenState: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("token") token: String? = null,
    ): Single<StoryQueryDto>

    /**
     * Each map entry becomes its own query parameter, so one request can name several targets.
     */
    @GET("api/v4/stories/seen")
    fun queryStoryTargets(
        @QueryMap targets: Map<String, String>
    ): Single<StoryQueryDto>

}
