/*
 * Gives the rest of the post code one access point to cached posts in the user database. Some
 * calls hand back their result directly (getPost, getPosts, hasInLocal, getFeedType) and some
 * return nothing. Others return Completable, Flowable or PagingSource values that run or emit
 * later. The persisters fill it through savePosts, and the paging methods hand back DAO paging
 * sources built from the feed, sort and filter options given. getLatestPosts serves the live
 * stream of a paged query, keyed by the same key creator and nonce.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import androidx.paging.PagingSource
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityCommunityFeedSortOption
import com.elvivik.socialcloud.sdk.api.social.post.query.AmityUserFeedSortOption
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.keycreator.DynamicQueryStreamKeyCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime

internal class PostLocalDataStore {

    /**
     * Writes run when the returned Completable is subscribed.
     */
    fun savePosts(posts: List<PostEntity>): Completable {
        return Completable.fromAction {
            UserDatabase.get().postDao().save(posts)
        }
    }

    /**
     * Reads on the caller's thread; null when the post is not stored.
     */
    fun getPost(postId: String): PostEntity? {
        return UserDatabase.get().postDao().getByIdNow(postId)
    }

    /**
     * Looks up several posts at once; unlike getPostByIds, the result keeps whatever order the DAO
     * returns.
     */
    fun getPosts(postIds: List<String>): List<PostEntity> {
        return UserDatabase.get().postDao().getByIdsNow(postIds)
    }

    /**
     * True only when a row for the id is stored, through the same lookup as getPost.
     */
    fun hasInLocal(postId: String): Boolean {
        return getPost(postId) != null
    }

    fun observe(postId: String): Flowable<PostEntity> {
        return UserDatabase.get().postDao().getPost(postId)
    }

    /**
     * Emits the stored rows for these ids again whenever the post table changes.
     */
    fun getPostByIds(postIds: List<String>): Flowable<List<PostEntity>> {
        // The map step runs on every emission, so the index table is rebuilt each time the rows
        // change.
        return UserDatabase.get().postDao().getByPostIds(postIds)
            .map { posts ->
                // Keep the order of the ids asked for.
                val order = postIds.withIndex().associate { it.value to it.index }
                // sortedBy is stable, and a row whose id is not in postIds sorts last. Example:
                // postIds [b, a] and rows [a, b] give order {b=0, a=1} and the result [b, a]. If
                // an id is listed twice, associate keeps its last index.
                posts.sortedBy { order[it.postId] ?: Int.MAX_VALUE }
            }
    }

    /**
     * Removes the post and its children from the cache.
     */
    fun hardDelete(postId: String): Completable {
        return UserDatabase.get().postDao().deleteById(postId)
    }

    /**
     * Marks the post and its children deleted while keeping the rows.
     */
    fun softDelete(postId: String): Completable {
        return UserDatabase.get().postDao().updateDeleted(postId, true)
    }

    /**
     * NONE when the post is not stored.
     */
    fun getFeedType(postId: String): AmityFeedType {
        // The stored feedType string is decoded by AmityFeedType.enumOf, after a synchronous read
        // through getPost.
        return getPost(postId)?.let { AmityFeedType.enumOf(it.feedType) } ?: AmityFeedType.NONE
    }

    fun updateFeedType(postId: String, feedType: AmityFeedType) {
        // Stores the feed type's api key, the same string getFeedType decodes.
        UserDatabase.get().postDao().updateFeedType(postId, feedType.apiKey)
    }

    /**
     * Drops cached children of the post that the server no longer lists.
     */
    fun invalidateChildPosts(postId: String, childPostIds: List<String>): Completable {
        return UserDatabase.get().postDao().invalidateChildPosts(postId, childPostIds)
    }

    fun incrementCommentCount(postId: String) {
        UserDatabase.get().postDao().incrementCommentCount(postId)
    }

    fun decrementCommentCount(postId: String) {
        UserDatabase.get().postDao().decrementCommentCount(postId)
    }

    /**
     * Rewrites the row unchanged so observers of the post emit again.
     */
    fun notifyPost(postId: String) {
        UserDatabase.get().postDao().updatePost(postId)
    }

    fun notifyPostByTarget(targetType: String, targetId: String) {
        UserDatabase.get().postDao().notifyPostByTarget(targetType, targetId)
    }

    /**
     * The newest post of the target updated after this call that the query identified by the
     * key creator and nonce has not listed yet.
     */
    fun getLatestPosts(
        targetId: String,
        targetType: String,
        dynamicQueryStreamKeyCreator: DynamicQueryStreamKeyCreator,
        nonce: Int,
        isDeleted: Boolean?,
        dataTypes: List<String>,
        includeMixedStructure: Boolean,
        feedType: AmityFeedType?
    ): Flowable<PostEntity> {
        // The query is identified by the hash of the key creator's map, so key creators with equal
        // maps match the same stored query. With CommunityPostKeyCreator, data types listed in any
        // order therefore give one hash.
        val hash = dynamicQueryStreamKeyCreator.toMap().hashCode()
        // Taken once, when getLatestPosts is called, and passed to whichever DAO query is chosen.
        val now = DateTime.now()
        val postDao = UserDatabase.get().postDao()
        // With data types given, the children query also matches on those types. Without them, the
        // parent query runs and no type filter is passed.
        val latestPost = if (dataTypes.isNotEmpty()) {
            postDao.getLatestChildrenPost(targetId, targetType, dataTypes, hash, nonce, now, isDeleted, feedType?.apiKey)
        } else {
            postDao.getLatestParentPost(targetId, targetType, hash, nonce, now, isDeleted, feedType?.apiKey)
        }
        // This filter runs on each emission after the DAO query. With includeMixedStructure false,
        // a post whose structureType equals the mixed value is dropped and nothing is emitted for
        // it.
        return latestPost.filter { includeMixedStructure || it.structureType != AmityPost.StructureType.MIXED.value }
    }

    fun getUserPostsPagingSource(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        // The sort option reaches the DAO as its api key string.
        return UserDatabase.get().userPostPagingDao()
            .getUserPostPagingSource(userId, isDeleted, sortOption.apiKey, dataTypes, includeMixedStructure)
    }

    fun getCommunityPostsPagingSource(
        communityId: String,
        sortOption: AmityCommunityFeedSortOption,
        feedType: AmityFeedType,
        isDeleted: Boolean?,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        // feedType is passed here as the enum, while getLatestPosts passes its api key.
        return UserDatabase.get().communityPostPagingDao()
            .getCommunityPostPagingSource(communityId, feedType, isDeleted, sortOption.apiKey, dataTypes, includeMixedStructure)
    }

    fun getUserFeedPagingSource(
        userId: String,
        sortOption: AmityUserFeedSortOption,
        isDeleted: Boolean?,
        feedSources: List<String>,
        matchingOnlyParentPosts: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        // Unlike the user post source, this passes the sort option itself rather than its api key.
        return UserDatabase.get().userFeedPagingDao()
            .getUserFeedPagingSource(userId, sortOption, isDeleted, feedSources, matchingOnlyParentPosts, postTypes, includeMixedStructure)
    }

    fun getGlobalPostsPagingSource(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        return UserDatabase.get().globalFeedPagingDao().queryGlobalFeedPost(dataTypes, includeMixedStructure)
    }

    fun getGlobalPostsV5PagingSource(
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        // Differs from getGlobalPostsPagingSource only in which DAO builds the paging source.
        return UserDatabase.get().globalFeedV5PagingDao().queryGlobalFeedPost(dataTypes, includeMixedStructure)
    }

    fun searchPostsPagingSource(
        hashtags: List<String>,
        dataTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        return UserDatabase.get().searchPostsPagingDao().searchPostsByHashtag(hashtags, dataTypes, includeMixedStructure)
    }

    fun getSemanticSearchPostsPagingSource(
        query: String,
        targetId: String?,
        targetType: String?,
        matchingOnlyParentPosts: Boolean,
        postTypes: List<AmityPost.DataType>,
        includeMixedStructure: Boolean
    ): PagingSource<Int, PostEntity> {
        return UserDatabase.get().semanticSearchPostPagingDao()
            .getSearchPostPagingSource(query, targetType, targetId, matchingOnlyParentPosts, postTypes, includeMixedStructure)
    }
}
