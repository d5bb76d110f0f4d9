/*
 * Converts network join-request objects into Room entities, one entity per object, keeping the
 * input order.
 */
package com.elvivik.socialcloud.sdk.social.data.community

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.elvivik.socialcloud.sdk.dto.community.JoinRequestDto
import com.elvivik.socialcloud.sdk.entity.comunity.JoinRequestEntity

internal class CommunityJoinRequestEntityMapper : EntityMapper<JoinRequestDto, JoinRequestEntity>() {
    override fun map(dto: List<JoinRequestDto>): List<JoinRequestEntity> {
        return dto.map {
            map(it)
        }
    }

    /**
     * The id, type, network, target, user and status fields fall back to an empty string when the
     * object leaves them null, while requestor, responder and time fields keep null.
     */
    private fun map(dto: JoinRequestDto): JoinRequestEntity {
        return JoinRequestEntity().apply {
            joinRequestId = dto.joinRequestId.orEmpty()
            type = dto.type.orEmpty()
            networkId = dto.networkId.orEmpty()
            targetId = dto.targetId.orEmpty()
            targetType = dto.targetType.orEmpty()
            userId = dto.userId.orEmpty()
            requestorId = dto.requestorId
            requestorInternalId = dto.requestorInternalId
            requestorPublicId = dto.requestorPublicId
            responderId = dto.responderId
            responderInternalId = dto.responderInternalId
            responderPublicId = dto.responderPublicId
            respondedAt = dto.respondedAt
            // Status is kept as the raw API string; CommunityJoinRequestModelMapper parses it back
            // with fromApiKey.
            status = dto.status.orEmpty()
            createdDate = dto.createdAt
            updatedDate = dto.updatedAt
        }
    }
}
