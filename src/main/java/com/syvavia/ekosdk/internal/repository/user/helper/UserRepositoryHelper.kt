package com.syvavia.ekosdk.internal.repository.user.helper

import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.follow.AmityFollowRelationship
import com.elvivik.socialcloud.sdk.model.core.follow.AmityUserFollowInfo
import com.elvivik.socialcloud.sdk.social.data.follow.FollowRelationshipModelMapper
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity

/**
 * Turns cached follow rows into public models with their linked objects.
 */
internal class UserRepositoryHelper {

    /**
     * Maps the relation and attaches its source and target users from the local store; a user
     * that is not stored stays null.
     */
    fun attachDataAndMapToExternal(followEntity: EkoUserFollowStatusEntity): AmityFollowRelationship {
        return FollowRelationshipModelMapper().map(followEntity).apply {
            sourceUser = UserGetUseCase().execute(sourceUserId)
            targetUser = UserGetUseCase().execute(targetUserId)
        }
    }

    /**
     * The counts are those of the relation's target user, and the status is the relation's. A
     * count the server did not send reads as 0.
     */
    fun attachUserFollowInfoDataAndMapToExternal(
        relationship: AmityFollowRelationship,
        followCountEntity: EkoFollowCountEntity
    ): AmityUserFollowInfo {
        return AmityUserFollowInfo(
            userId = followCountEntity.userId,
            followerCount = followCountEntity.followerCount?.toInt() ?: 0,
            followingCount = followCountEntity.followingCount?.toInt() ?: 0,
            status = relationship.getStatus()
        )
    }
}
