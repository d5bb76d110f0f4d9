/*
 * Converts presence DTOs into entities one for one. Each entity keeps the DTO's last heartbeat,
 * and an empty user ID replaces a missing one.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.UserPresenceDto
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

class UserPresenceEntityMapper : EntityMapper<UserPresenceDto, UserPresenceEntity>() {

    override fun map(list: List<UserPresenceDto>): List<UserPresenceEntity> {
        return list.map { UserPresenceEntity(it.getUserId() ?: "", it.getLastHeartbeat()) }
    }
}
