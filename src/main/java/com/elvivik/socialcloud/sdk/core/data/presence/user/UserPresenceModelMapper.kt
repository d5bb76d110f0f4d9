/*
 * Turns a stored presence entity into the public presence model by copying its user ID and last
 * heartbeat unchanged.
 */
package com.elvivik.socialcloud.sdk.core.data.presence.user

import com.elvivik.socialcloud.sdk.common.ModelMapper
import com.elvivik.socialcloud.sdk.model.core.presence.AmityUserPresence
import com.syvavia.ekosdk.internal.entity.UserPresenceEntity

class UserPresenceModelMapper : ModelMapper<UserPresenceEntity, AmityUserPresence>() {
    override fun map(entity: UserPresenceEntity): AmityUserPresence {
        return AmityUserPresence(entity.getUserId(), entity.getLastHeartbeat())
    }
}
