/*
 * Builds query parameters for story-target lookups and sends them through the story-target API
 * obtained from AmityHttpClient. Each call returns a Single of the raw query response. Target
 * lists are encoded as indexed bracket keys, targets[i][targetType] and targets[i][targetId]. The
 * global feed passes its seen state, limit and token straight through.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import com.syvavia.ekosdk.internal.api.AmityHttpClient

import io.reactivex.rxjava3.core.Single

internal class StoryTargetRemoteDataStore {

    fun getStoryTarget(targetType: String, targetId: String): Single<StoryQueryDto> {
        // The map is built inside fromCallable, so it is only constructed when the Single is
        // subscribed.
        return Single.fromCallable {
            val queryMap = mapOf(
                "targets[0][targetType]" to targetType,
                "targets[0][targetId]" to targetId
            )
            return@fromCallable queryMap
        }.flatMap { queryMap ->
            AmityHttpClient.get(StoryTargetApi::class)
                .flatMap { it.queryStoryTargets(queryMap) }
        }
    }

    fun getStoryTargets(targets: List<Pair<AmityStory.TargetType, String>>): Single<StoryQueryDto> {
        return Single.fromCallable {
            val queryMap = mutableMapOf<String, String>()

            // Each index comes from indexOf, which returns the first matching position, so a
            // repeated pair reuses the earlier index and writes the same keys again. For example,
            // [(A,x),(B,y),(A,x)] produces only indices 0 and 1.
            targets.forEach { target ->
                queryMap["targets[${targets.indexOf(target)}][targetType]"] = target.first.apiKey
                queryMap["targets[${targets.indexOf(target)}][targetId]"] = target.second
            }

            return@fromCallable queryMap
        }.flatMap { queryMap ->
            AmityHttpClient.get(StoryTargetApi::class)
                .flatMap { it.queryStoryTargets(queryMap) }
        }
    }

    fun getGlobalFeed(seenState: String, limit: Int? = null, token: String? = null): Single<StoryQueryDto> {
        return AmityHttpClient.get(StoryTargetApi::class)
            .flatMap { it.queryGlobalFeed(seenState, limit, token) }

    }

}
