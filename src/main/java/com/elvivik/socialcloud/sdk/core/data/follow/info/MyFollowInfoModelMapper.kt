/*
 * Turns a stored count row into a user's public follow info. Each count is a nullable number
 * narrowed with toInt, so a stored 0 and a missing count give the same result.
 */
package com.elvivik.socialcloud.sdk.core.data.follow.info

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.follow.AmityMyFollowInfo
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity

/**
 * A count the server did not send reads as 0.
 */
internal class MyFollowInfoModelMapper : ModelMapper<EkoFollowCountEntity, AmityMyFollowInfo>() {

    override fun map(entity: EkoFollowCountEntity): AmityMyFollowInfo {
        // userId is copied as is, with no default.
        return AmityMyFollowInfo(
            userId = entity.userId,
            followerCount = entity.followerCount?.toInt() ?: 0,
            followingCount = entity.followingCount?.toInt() ?: 0,
            pendingCount = entity.pendingCount?.toInt() ?: 0
        )
    }
}
