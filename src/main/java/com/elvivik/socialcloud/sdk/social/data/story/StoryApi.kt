/*
 * Declares the Retrofit endpoints for stories: create, fetch one, query by one target or by
 * several targets, and delete. Each returns an RxJava Single that emits the parsed response once
 * or fails.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.dto.social.story.CreateStoryRequest
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface StoryApi {

    @POST("api/v4/stories")
    fun createStory(@Body request: CreateStoryRequest): Single<StoryQueryDto>

    /**
     * Retrofit leaves null arguments out of the URL, so a call with no arguments sends no filters.
     * The sort parameters are marked encoded, so their bracketed names are sent without
     * percent-encoding.
     */
    @GET("api/v4/stories")
    fun queryStories(
        @Query("targetType") targetType: String? = null,
        @Query("targetId") targetId: String? = null,
        @Query(value = "options[sortBy]", encoded = true) sortBy: String? = null,
        @Query(value = "options[orderBy]", encoded = true) orderBy: String? = null,
    ): Single<StoryQueryDto>

    @GET("api/v4/stories/{storyId}")
    fun getStory(@Path("storyId") storyId: String): Single<StoryQueryDto>

    /**
     * permanent is always sent, as true or false, because the parameter is a non-null Boolean.
     */
    @DELETE("api/v4/stories/{storyId}")
    fun deleteStory(
        @Path("storyId") storyId: String,
        @Query("permanent") permanent: Boolean,
    ): Single<EkoDeletionDto>

    /**
     * Each entry of targets becomes its own query parameter, so the caller picks the parameter
     * names for every target it asks about.
     */
    @GET("api/v4/stories-by-targets")
    fun queryStoriesByTargets(
        @QueryMap targets: Map<String, String>,
        @Query(value = "options[sortBy]", encoded = true) sortBy: String? = null,
        @Query(value = "options[orderBy]", encoded = true) orderBy: String? = null,
    ): Single<StoryQueryDto>
}
