/*
 * Converts one stored post row into the public AmityPost by copying its columns and decoding the
 * typed parts. The row's data type chooses the data branch, and the target type chooses the
 * target. The JSON data column is read with lenient helpers, so a missing or wrongly typed field
 * becomes "" or null instead of an exception. Enum columns are decoded by enumOf and sealedOf.
 */
package com.elvivik.socialcloud.sdk.social.data.post

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.core.data.mention.LegacyMentioneeModelMapper
import com.elvivik.socialcloud.sdk.model.core.file.AmityClip
import com.elvivik.socialcloud.sdk.model.social.feed.AmityFeedType
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.syvavia.ekosdk.internal.PostEntity
import com.syvavia.ekosdk.internal.util.PIIUtils
import com.google.gson.JsonObject

/**
 * Turns a cached post row into the public post. Related objects (users, community, files,
 * children, comments) are left empty here; PostComposerUseCase fills them in.
 */
internal class PostModelMapper : ModelMapper<PostEntity, AmityPost>() {

    override fun map(entity: PostEntity): AmityPost {
        // Decoded once and used both as the post's type and to choose the branch in mapData.
        val dataType = AmityPost.DataType.sealedOf(entity.postDataType)
        return AmityPost(
            postId = entity.postId,
            mid = entity.mid,
            target = mapTarget(entity),
            parentPostId = entity.parentPostId,
            postedUserId = entity.postedUserId,
            sharedUserId = entity.sharedUserId,
            type = dataType,
            structureType = entity.structureType,
            data = mapData(entity, dataType),
            metadata = entity.metadata,
            sharedCount = entity.sharedCount,
            reactions = entity.reactions,
            reactionCount = entity.reactionCount,
            commentCount = entity.commentCount,
            flagCount = entity.flagCount,
            childrenPostIds = entity.childPostIds,
            isDeleted = entity.isDeleted,
            feedType = AmityFeedType.enumOf(entity.feedType),
            mentionees = LegacyMentioneeModelMapper().map(entity.mentionees),
            editedAt = entity.editedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            path = entity.path,
            impression = entity.impression,
            reach = entity.reach,
            hashtags = entity.hashtags
        )
    }

    private fun mapTarget(entity: PostEntity): AmityPost.Target {
        // The when covers the two target types; a community target also carries the poster's user
        // id.
        return when (AmityPost.TargetType.enumOf(entity.targetType)) {
            AmityPost.TargetType.COMMUNITY -> AmityPost.Target.COMMUNITY(entity.targetId, entity.postedUserId)
            AmityPost.TargetType.USER -> AmityPost.Target.USER(entity.targetId)
        }
    }

    private fun mapData(entity: PostEntity, dataType: AmityPost.DataType): AmityPost.Data {
        val postId = entity.postId
        // A row without data is read as an empty JSON object, so every string field comes out as
        // "" rather than failing. The CUSTOM branch still gets the raw, possibly null column.
        val data = entity.data ?: JsonObject()
        return when (dataType) {
            // Text and title come from the JSON data, while PII is parsed from the pii column and
            // the metadata column is passed as the mention JSON.
            AmityPost.DataType.TEXT -> AmityPost.Data.TEXT(
                postId = postId,
                text = data.getString("text"),
                title = data.getString("title"),
                piiList = PIIUtils.parsePIIData(entity.pii),
                mentionJson = entity.metadata
            )
            // Image, audio and file posts point at their file by fileId, and each keeps the whole
            // JSON object as raw data.
            AmityPost.DataType.IMAGE -> AmityPost.Data.IMAGE(postId, data.getString("fileId"), data)
            AmityPost.DataType.AUDIO -> AmityPost.Data.AUDIO(postId, data.getString("fileId"), data)
            AmityPost.DataType.FILE -> AmityPost.Data.FILE(postId, data.getString("fileId"), data)
            // Video posts are keyed by thumbnailFileId, not fileId.
            AmityPost.DataType.VIDEO -> AmityPost.Data.VIDEO(postId, data.getString("thumbnailFileId"), data)
            // Unlike the other file types, a clip's fileId stays null when absent. isMuted is
            // false when the key is missing or not a primitive, and a string "true" still reads as
            // true through Gson's boolean conversion.
            AmityPost.DataType.CLIP -> AmityPost.Data.CLIP(
                postId = postId,
                thumbnailFileId = data.getString("thumbnailFileId"),
                rawData = data,
                fileId = data.getStringOrNull("fileId"),
                isMuted = data.get("isMuted")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false,
                displayMode = AmityClip.DisplayMode.enumOf(data.getStringOrNull("displayMode"))
            )
            AmityPost.DataType.LIVE_STREAM -> AmityPost.Data.LIVE_STREAM(postId, data.getString("streamId"), data)
            AmityPost.DataType.POLL -> AmityPost.Data.POLL(postId, data.getString("pollId"), data)
            is AmityPost.DataType.CUSTOM -> AmityPost.Data.CUSTOM(postId, dataType, entity.data)
        }
    }

    /**
     * Only primitives give a value: absent keys, JSON null, objects and arrays give null. A number
     * becomes its text, so "fileId": 12 reads as "12".
     */
    private fun JsonObject.getStringOrNull(key: String): String? {
        val element = get(key)
        return if (element != null && element.isJsonPrimitive) element.asString else null
    }

    /**
     * Any case that gives null in getStringOrNull gives "" here.
     */
    private fun JsonObject.getString(key: String): String = getStringOrNull(key) ?: ""
}
