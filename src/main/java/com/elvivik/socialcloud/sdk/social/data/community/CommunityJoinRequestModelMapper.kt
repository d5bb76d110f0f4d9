/*
 * Turns a stored join-request entity into the public AmityJoinRequest model. Every field is copied
 * one to one, except status, which is parsed from its stored string.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequest
import com.elvivik.socialcloud.sdk.model.social.community.AmityJoinRequestStatus

internal class CommunityJoinRequestModelMapper : ModelMapper<JoinRequestEntity, AmityJoinRequest>() {
    override fun map(entity: JoinRequestEntity): AmityJoinRequest {
        // Fields that CommunityJoinRequestEntityMapper filled with an empty string arrive here as
        // empty strings, not null.
        return AmityJoinRequest(
            joinRequestId = entity.joinRequestId,
            type = entity.type,
            networkId = entity.networkId,
            targetId = entity.targetId,
            targetType = entity.targetType,
            userId = entity.userId,
            requestorId = entity.requestorId,
            requestorInternalId = entity.requestorInternalId,
            requestorPublicId = entity.requestorPublicId,
            responderId = entity.responderId,
            responderInternalId = entity.responderInternalId,
            responderPublicId = entity.responderPublicId,
            respondedAt = entity.respondedAt,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            status = AmityJoinRequestStatus.fromApiKey(entity.status)
        )
    }
}
