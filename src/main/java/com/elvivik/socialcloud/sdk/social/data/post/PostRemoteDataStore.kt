/*
 * Wraps post-related server calls as RxJava Singles: each method gets a PostApi from
 * AmityHttpClient.get and, inside flatMap, makes one API call with it, so the call runs only after
 * that API instance is emitted, and a failure to obtain it ends the Single without any call. The
 * class holds no state, so its methods can be called in any order and reused freely. A few methods
 * shape arguments before sending them: create and edit build request objects, single feed types
 * become lists, a missing search target type becomes "all", and an empty semantic-search target id
 * is dropped.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPostAttachment
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreatePostV4Request
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.api.socket.request.PostUpdateRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class PostRemoteDataStore {
    fun fetchPost(postId: String): Single<EkoPostQueryDto> {
        // The result is the post query DTO exactly as the API returns it; approve and decline
        // below follow the same single-call shape.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.getPost(postId)
        }
    }

    fun approvePost(postId: String): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.approvePost(postId)
        }
    }

    fun declinePost(postId: String): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.declinePost(postId)
        }
    }

    /**
     * The hardDelete flag is forwarded unchanged, and this call yields a deletion DTO rather than
     * a post query DTO.
     */
    fun deletePost(postId: String, hardDelete: Boolean): Single<EkoDeletionDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.deletePost(postId, hardDelete)
        }
    }

    fun createPost(
        targetType: String,
        targetId: String,
        data: JsonObject,
        attachments: List<AmityPostAttachment>?,
        dataType: AmityPost.DataType? = null,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        hashtags: List<String>?
    ): Single<EkoPostQueryDto> {
        // A null dataType gives a null key in the request. The constructor takes its arguments by
        // position, and their order differs from this method's parameter list (attachments comes
        // after the data type key), so keep that order if either side changes. The request is
        // built once, outside flatMap, so every subscription sends the same object.
        val createPostRequest = CreatePostV4Request(targetType, targetId, data, dataType?.apiKey, attachments, metadata, mentionees, hashtags)

        return AmityHttpClient.get(PostApi::class).flatMap { api -> api.createPost(createPostRequest) }
    }

    fun flagPost(
        postId: String,
        reason: FlagContentRequest
    ): Single<EkoPostQueryDto> {

        // The flag reason goes as a ready-made request object; unFlagPost below needs only the id.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.flagPost(
                postId,
                reason
            )
        }
    }

    fun unFlagPost(postId: String): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.unflagPost(
                postId
            )
        }
    }

    fun editPost(
        postId: String,
        data: JsonObject,
        metadata: JsonObject?,
        mentionees: List<AmityMentioneeTarget>?,
        attachments: List<AmityPostAttachment>?,
        hashtags: List<String>? = null
    ): Single<EkoPostQueryDto> {
        // The post id goes both inside the update body and as the separate id argument of
        // updatePost.
        val postUpdateRequest = PostUpdateRequest(postId, data, metadata, mentionees, attachments, hashtags)
        return AmityHttpClient.get(PostApi::class).flatMap { api -> api.updatePost(postId, postUpdateRequest)  }
    }

    fun getCommunityPosts(
        targetId: String,
        sortBy: String,
        isDeleted: Boolean?,
        feedType: String?,
        dataTypes: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            val feedTypes = feedType?.let { listOf(it) }

            // The target type is fixed to "community", and this goes through the same queryPosts
            // call that getUserPosts uses with "user". Limit and token are passed unchanged.
            api.queryPosts(
                targetType = "community",
                targetId = targetId,
                sortBy = sortBy,
                isDeleted = isDeleted,
                feedTypes = feedTypes,
                dataTypes = dataTypes,
                matchingOnlyParentPost = matchingOnlyParentPost,
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }

    fun getUserPosts(
        userId: String,
        isDeleted: Boolean?,
        postTypes: List<String>?,
        sortBy: String,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        // No feed types are sent here, and the caller's postTypes travel under the dataTypes name.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.queryPosts(
                targetType = "user",
                targetId = userId,
                sortBy = sortBy,
                isDeleted = isDeleted,
                dataTypes = postTypes,
                matchingOnlyParentPost = matchingOnlyParentPost,
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }

    fun getUserFeed(
        userId: String,
        isDeleted: Boolean?,
        postTypes: List<String>?,
        feedSources: List<String>,
        sortBy: String,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        // Unlike the user-posts query, this uses the separate getUserFeed call and requires a
        // non-null list of feed sources.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.getUserFeed(
                userId = userId,
                sortBy = sortBy,
                isDeleted = isDeleted,
                feedSources = feedSources,
                dataTypes = postTypes,
                matchingOnlyParentPost = matchingOnlyParentPost,
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }

    fun searchPosts(
        targetType: String?,
        targetId: String?,
        hashtags: List<String>? = null,
        isDeleted: Boolean?,
        feedType: String?,
        dataTypes: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            val targetType = targetType ?: "all"
            // As in getCommunityPosts, a single feed type becomes a one-element list and null
            // stays null.
            val feedTypes = feedType?.let { listOf(it) }

            api.searchPosts(
                targetType = targetType,
                targetId = targetId,
                hashtags = hashtags,
                isDeleted = isDeleted,
                feedTypes = feedTypes,
                dataTypes = dataTypes,
                matchingOnlyParentPost = matchingOnlyParentPost,
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }

    fun getGlobalFeedPosts(
        dataTypes: List<String>? = null,
        resolveParent: Boolean? = null,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        // This feed takes resolveParent, which defaults to null, in place of the
        // matchingOnlyParentPost flag the other queries send.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.globalFeedV4(
                dataTypes = dataTypes,
                includeMixedStructure = includeMixedStructure,
                resolveParent = resolveParent,
                limit = limit,
                token = token
            )
        }
    }

    fun getCustomRankingPosts(
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        // Only three values reach globalFeedV5: the mixed-structure flag, the limit and the token,
        // with no data-type or target filters.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.globalFeedV5(
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }

    fun getPostByIds(postIds: List<String>): Single<EkoPostQueryDto> {
        // The id list is passed as given, with no deduplication or size check here.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.getPostByIds(postIds = postIds)
        }
    }

    fun isFlaggedByMe(postId: String): Single<JsonObject> {
        // The answer comes back as the raw JsonObject, with no DTO mapping, so callers must read
        // its fields themselves.
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.isFlaggedByMe(postId = postId)
        }
    }

    fun semanticSearchPosts(
        query: String,
        targetType: String?,
        targetId: String?,
        dataTypes: List<String>? = null,
        matchingOnlyParentPost: Boolean = true,
        includeMixedStructure: Boolean,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoPostQueryDto> {
        return AmityHttpClient.get(PostApi::class).flatMap { api ->
            api.semanticSearchPosts(
                query = query,
                targetType = targetType,
                targetId = targetId?.takeIf { it.isNotEmpty() },
                dataTypes = dataTypes,
                matchingOnlyParentPost = matchingOnlyParentPost,
                includeMixedStructure = includeMixedStructure,
                limit = limit,
                token = token
            )
        }
    }
}
