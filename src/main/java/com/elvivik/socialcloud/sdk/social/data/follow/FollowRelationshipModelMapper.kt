/*
 * Maps a cached follow-status row to an AmityFollowRelationship. It copies the two user ids and
 * timestamps and converts the stored status with AmityFollowStatus.enumOf.
 */
package com.elvivik.socialcloud.sdk.social.data.follow

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowStatus
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

/**
 * Turns a cached follow row into the public relationship; the two users are attached later.
 */
internal class FollowRelationshipModelMapper : ModelMapper<EkoUserFollowStatusEntity, AmityFollowRelationship>() {

    override fun map(entity: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return AmityFollowRelationship(
            sourceUserId = entity.sourceUserId,
            targetUserId = entity.targetUserId,
            status = AmityFollowStatus.enumOf(entity.status),
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
