package com.elvivik.socialcloud.sdk.social.data.feed

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoFeedDto
import com.syvavia.ekosdk.internal.entity.FeedEntity

/**
 * One feed row per server feed, in order. A feed counts the posts of one feed type of a target.
 */
internal class FeedEntityMapper : EntityMapper<EkoFeedDto, FeedEntity>() {

    override fun map(list: List<EkoFeedDto>): List<FeedEntity> {
        return list.map { dto ->
            FeedEntity().apply {
                feedId = dto.feedId
                feedType = dto.feedType ?: ""
                targetId = dto.targetId ?: ""
                targetType = dto.targetType ?: ""
                postCount = dto.postCount ?: 0
                createdAt = dto.createdAt
                updatedAt = dto.updatedAt
            }
        }
    }
}
