package com.elvivik.socialcloud.sdk.core.data.pin

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.pin.AmityPinnedPost
import com.syvavia.ekosdk.internal.data.model.PinEntity

/**
 * The pinned post and the pinning user are left empty here; the pinned post composer fills them
 * in.
 */
internal class PinnedPostModelMapper : ModelMapper<PinEntity, AmityPinnedPost>() {

    override fun map(entity: PinEntity): AmityPinnedPost {
        return AmityPinnedPost(
            pinId = entity.pinId,
            postId = entity.referenceId,
            placement = entity.placement,
            targetId = entity.targetId,
            targetType = entity.targetType,
            pinnedById = entity.pinnedBy,
            pinnedAt = entity.pinnedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt
        )
    }
}
