/*
 * Offers the social SDK's post operations as thin calls. It reads single posts or sets of ids,
 * starts query and creation flows, creates each kind of post directly, and updates, deletes,
 * reviews and flags posts. It also searches posts and lists pinned posts. Every method makes its
 * use case or builder on the spot and returns that result, so the class keeps no fields and its
 * calls need no order among themselves. Reads come back as Flowables, creations as Singles of the
 * new post, and state changes as Completables.
 */
package com.elvivik.socialcloud.sdk.api.social.post

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.post.create.target.AmityPostCreationTarget
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityPostQueryTarget
import com.elvivik.socialcloud.sdk.api.social.post.update.AmityPostUpdate
import com.elvivik.socialcloud.sdk.model.core.file.AmityAttachment
import com.elvivik.socialcloud.sdk.model.core.file.AmityAudio
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.core.file.AmityFile
import com.elvivik.socialcloud.sdk.model.core.file.AmityImage
import com.elvivik.socialcloud.sdk.model.core.file.AmityVideo
import com.elvivik.socialcloud.sdk.model.core.flag.AmityContentFlagReason
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinSortByOptions
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.social.domain.post.PostLiveObjectUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.SearchPostsByHashtagUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.SemanticSearchPostUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.AttachmentPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.AudioPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.ClipPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.CustomPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.FilePostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.ImagePostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.LiveStreamPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.PollPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.TextPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.create.VideoPostCreateUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.delete.PostDeleteUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.flag.PostFlagUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.flag.PostUnflagUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.getbyids.PostGetByIdsUseCase
import com.elvivik.socialcloud.sdk.social.domain.post.review.PostReviewUseCase
import com.syvavia.ekosdk.internal.api.socket.request.FlagContentRequest
import com.syvavia.ekosdk.internal.usecase.post.GlobalPinnedPostQueryUseCase
import com.syvavia.ekosdk.internal.usecase.post.PinnedPostQueryUseCase
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * [AmityPostRepository] instances are obtained from [AmitySocialClient.newPostRepository].
 * Each method makes a fresh use case or builder, so one instance can be shared freely.
 */
class AmityPostRepository {

    /**
     * Entry of a post query: pick the user or community whose posts are listed.
     */
    fun getPosts(): AmityPostQueryTarget {
        // Returns a fresh target on each call, so no query state carries over from one caller to
        // the next.
        return AmityPostQueryTarget()
    }

    fun getPost(postId: String): Flowable<AmityPost> {
        return PostLiveObjectUseCase().execute(postId)
    }

    /**
     * All ids in the set are fetched together and emitted as one list.
     */
    fun getPostByIds(postIds: Set<String>): Flowable<List<AmityPost>> {
        // The ids arrive as a Set, so a duplicate in the caller's input is gone before the call;
        // for example, setOf("a", "a", "b") sends two ids.
        return PostGetByIdsUseCase().execute(postIds)
    }

    /**
     * Entry of a post creation: pick the feed the post goes to.
     */
    fun createPost(): AmityPostCreationTarget {
        // Like getPosts(), this returns a fresh object on each call. The typed create*Post methods
        // below are the direct route, taking the target type and id as arguments.
        return AmityPostCreationTarget()
    }

    fun createTextPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        text: String,
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // targetType is passed as its apiKey string, not as the enum. title, metadata,
        // mentionUserIds and hashtags default to null and are forwarded as null when omitted.
        return TextPostCreateUseCase().execute(targetType.apiKey, targetId, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createImagePost(
        targetType: AmityPost.TargetType,
        targetId: String,
        images: List<AmityImage>,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Unlike the text post, text defaults to an empty string here, so an image post may carry
        // no caption.
        return ImagePostCreateUseCase().execute(targetType.apiKey, targetId, images, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createVideoPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        videos: List<AmityVideo>,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Same argument order as the image post, with the video list in place of the images.
        return VideoPostCreateUseCase().execute(targetType.apiKey, targetId, videos, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createFilePost(
        targetType: AmityPost.TargetType,
        targetId: String,
        files: List<AmityFile>,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Same argument order as the image post, with the file list in place of the images.
        return FilePostCreateUseCase().execute(targetType.apiKey, targetId, files, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createAudioPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        audios: List<AmityAudio>,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Same argument order as the image post, with the audio list in place of the images.
        return AudioPostCreateUseCase().execute(targetType.apiKey, targetId, audios, text, title, metadata, mentionUserIds, hashtags)
    }

    /**
     * A post holding attachments of mixed kinds; each keeps the type of its own file.
     */
    fun createAttachmentPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        attachments: List<AmityAttachment>,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Mixed attachments go through a single use case, and targetType is again reduced to its
        // apiKey.
        return AttachmentPostCreateUseCase().execute(targetType.apiKey, targetId, attachments, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createClipPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        clip: AmityClip,
        text: String = "",
        displayMode: AmityClip.DisplayMode = AmityClip.DisplayMode.FIT,
        isMuted: Boolean = false,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Clip posts take no title. Instead, displayMode (FIT unless given) and isMuted (false
        // unless given) sit between text and metadata, in that order.
        return ClipPostCreateUseCase().execute(targetType.apiKey, targetId, clip, text, displayMode, isMuted, metadata, mentionUserIds, hashtags)
    }

    fun createPollPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        pollId: String,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Only the pollId is sent, so the poll object itself is not part of this call.
        return PollPostCreateUseCase().execute(targetType.apiKey, targetId, pollId, text, title, metadata, mentionUserIds, hashtags)
    }

    fun createLiveStreamPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        streamId: String,
        text: String = "",
        title: String? = null,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // Likewise, only the streamId is sent for a live stream post.
        return LiveStreamPostCreateUseCase().execute(targetType.apiKey, targetId, streamId, text, title, metadata, mentionUserIds, hashtags)
    }

    /**
     * A post of a type the host application defines; its name is the post's data type.
     */
    fun createCustomPost(
        targetType: AmityPost.TargetType,
        targetId: String,
        customDataType: String,
        data: JsonObject,
        metadata: JsonObject? = null,
        mentionUserIds: List<String>? = null,
        hashtags: List<String>? = null
    ): Single<AmityPost> {
        // customDataType is wrapped as AmityPost.DataType.CUSTOM. Unlike the other creators there
        // is no text or title parameter, so the content travels in data.
        return CustomPostCreateUseCase().execute(
            targetType.apiKey,
            targetId,
            AmityPost.DataType.CUSTOM(customDataType),
            data,
            metadata,
            mentionUserIds,
            hashtags
        )
    }

    /**
     * The returned builder is bound to this postId; edits are described through it.
     */
    fun updatePost(postId: String): AmityPostUpdate.Builder {
        // This only creates the builder; the method itself makes no use-case call.
        return AmityPostUpdate.Builder(postId)
    }

    /**
     * Soft and hard deletion share one use case and differ only in the Boolean: false here and
     * true in hardDeletePost.
     */
    fun softDeletePost(postId: String): Completable = PostDeleteUseCase().execute(postId, false)

    fun hardDeletePost(postId: String): Completable = PostDeleteUseCase().execute(postId, true)

    /**
     * Approve and decline are two calls on the same review use case, each given only the postId.
     */
    fun approvePost(postId: String): Completable = PostReviewUseCase().approve(postId)

    fun declinePost(postId: String): Completable = PostReviewUseCase().decline(postId)

    /**
     * Builds one FlagContentRequest from the reason and sends it together with the postId.
     */
    fun flagPost(postId: String, reason: AmityContentFlagReason): Completable {
        // Only Others forwards its details; every other reason sends just its reason string.
        val request = if (reason is AmityContentFlagReason.Others) {
            // For example, Others with the details "spam link" yields a request carrying its
            // reason string plus those details.
            FlagContentRequest(reason = reason.reason, details = reason.details)
        } else {
            FlagContentRequest(reason = reason.reason)
        }
        return PostFlagUseCase().execute(postId, request)
    }

    /**
     * Unflagging takes no reason; only the postId is sent.
     */
    fun unflagPost(postId: String): Completable = PostUnflagUseCase().execute(postId)

    fun searchPostsByHashtag(
        hashtags: List<String>,
        dataTypes: List<AmityPost.DataType> = emptyList(),
        includeMixedStructure: Boolean = false
    ): Flowable<PagingData<AmityPost>> {
        // The arguments are forwarded in declaration order. dataTypes defaults to an empty list,
        // not null.
        return SearchPostsByHashtagUseCase().execute(hashtags, dataTypes, includeMixedStructure)
    }

    /**
     * Semantic search for posts by natural language query, optionally within one target.
     */
    fun semanticSearchPosts(
        query: String,
        targetType: AmityPost.TargetType? = null,
        targetId: String? = null,
        matchingOnlyParentPost: Boolean = true,
        postTypes: List<AmityPost.DataType> = emptyList(),
        includeMixedStructure: Boolean = false
    ): Flowable<PagingData<AmityPost>> {
        // Unlike the create methods, targetType is passed here as the enum rather than as its
        // apiKey. matchingOnlyParentPost defaults to true, and targetType and targetId default to
        // null.
        return SemanticSearchPostUseCase().execute(
            query,
            targetType,
            targetId,
            matchingOnlyParentPost,
            postTypes,
            includeMixedStructure
        )
    }

    /**
     * The pins of a community, optionally of one placement only.
     */
    fun getPinnedPosts(
        communityId: String,
        placement: String? = null,
        sortBy: AmityPinSortByOptions = AmityPinSortByOptions.LAST_PINNED,
        includeMixedStructure: Boolean = false
    ): Flowable<PagingData<AmityPinnedPost>> {
        // The argument order differs from this method's parameters: includeMixedStructure is
        // passed before sortBy. A null placement is forwarded as null.
        return PinnedPostQueryUseCase().execute(communityId, placement, includeMixedStructure, sortBy)
    }

    /**
     * The pins of the whole network, as one list.
     */
    fun getGlobalPinnedPosts(includeMixedStructure: Boolean = false): Flowable<List<AmityPinnedPost>> {
        // Only includeMixedStructure is forwarded. Unlike getPinnedPosts, there is no community or
        // sort option, and the result is a plain List rather than paged data.
        return GlobalPinnedPostQueryUseCase().execute(includeMixedStructure)
    }
}
