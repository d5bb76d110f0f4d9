/*
 * Sends story create, query and delete calls to the server through the StoryApi obtained from
 * AmityHttpClient, each returned as a lazy Single that does nothing until subscribed. The create
 * methods first build a request object inside the Single, then chain into createStory. The query
 * methods convert each target type to its apiKey string and always sort on "createdAt". No state
 * is kept between calls: every method gets the API from AmityHttpClient anew.
 */
package com.elvivik.socialcloud.sdk.social.data.story

import com.elvivik.socialcloud.sdk.api.social.story.AmityStorySortOption
import com.elvivik.socialcloud.sdk.dto.social.story.CreateImageStoryRequest
import com.elvivik.socialcloud.sdk.dto.social.story.CreateVideoStoryRequest
import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryImageDisplayMode
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryItem
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class StoryRemoteDataStore {
    fun createImageStory(
        referenceId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        fileId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?,
        imageDisplayMode: AmityStoryImageDisplayMode
    ): Single<StoryQueryDto> =
        Single.fromCallable {
            // The request is built inside fromCallable, so construction runs only on subscription
            // and any exception it throws reaches the subscriber as an error.
            CreateImageStoryRequest(
                referenceId,
                targetType.apiKey,
                targetId,
                fileId,
                storyItems,
                metadata,
                imageDisplayMode
            )
        }.flatMap { request ->
            AmityHttpClient
                .get(StoryApi::class)
                .flatMap { it.createStory(request) }
        }

    fun createVideoStory(
        referenceId: String,
        targetType: AmityStory.TargetType,
        targetId: String,
        fileId: String,
        storyItems: List<AmityStoryItem>,
        metadata: JsonObject?
    ): Single<StoryQueryDto> =
        Single.fromCallable {
            // Matches the image path except that no display mode is sent.
            CreateVideoStoryRequest(
                referenceId,
                targetType.apiKey,
                targetId,
                fileId,
                storyItems,
                metadata
            )
        }.flatMap { request ->
            AmityHttpClient
                .get(StoryApi::class)
                .flatMap { it.createStory(request) }
        }

    /**
     * orderBy is passed through as a raw string, unlike getStoriesByTargets, which converts a sort
     * option.
     */
    fun getStories(
        targetType: AmityStory.TargetType,
        targetId: String,
        orderBy: String
    ): Single<StoryQueryDto> =
        AmityHttpClient
            .get(StoryApi::class)
            .flatMap { it.queryStories(targetType.apiKey, targetId, "createdAt", orderBy) }

    /**
     * FIRST_CREATED maps to "asc"; every other sort option maps to "desc".
     */
    fun getStoriesByTargets(
        targets: List<Pair<AmityStory.TargetType, String>>,
        orderBy: AmityStorySortOption
    ): Single<StoryQueryDto> =
        Single.fromCallable {
            // Query parameters in the form targets[index][targetType] / targets[index][targetId]
            val map = mutableMapOf<String, String>()
            // For targets [(A,"x"),(B,"y")] the map gets targets[0][targetType]=A's apiKey,
            // targets[0][targetId]=x, then the same keys with index 1 for B.
            targets.forEach {
                // indexOf returns the first equal pair, so equal pairs share one index and write
                // the same keys.
                map["targets[${targets.indexOf(it)}][targetType]"] = it.first.apiKey
                map["targets[${targets.indexOf(it)}][targetId]"] = it.second
            }
            map
        }.flatMap { map ->
            AmityHttpClient
                .get(StoryApi::class)
                .flatMap { it.queryStoriesByTargets(map, "createdAt", if (orderBy == AmityStorySortOption.FIRST_CREATED) "asc" else "desc") }
        }

    fun getStory(storyId: String): Single<StoryQueryDto> =
        AmityHttpClient
            .get(StoryApi::class)
            .flatMap { it.getStory(storyId) }

    /**
     * permanent is forwarded unchanged and decides the kind of deletion the server performs.
     */
    fun deleteStory(storyId: String, permanent: Boolean): Single<EkoDeletionDto> =
        AmityHttpClient
            .get(StoryApi::class)
            .flatMap { it.deleteStory(storyId, permanent) }
}
