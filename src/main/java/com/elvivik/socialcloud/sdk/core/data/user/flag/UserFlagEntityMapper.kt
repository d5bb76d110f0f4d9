package com.elvivik.socialcloud.sdk.core.data.user.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFlag

/**
 * One flag row per user, holding the server's flag; the local flag is merged in when saved.
 */
class UserFlagEntityMapper : EntityMapper<EkoUserDto, EkoUserFlag>() {

    override fun map(list: List<EkoUserDto>): List<EkoUserFlag> {
        return list.map { dto ->
            EkoUserFlag(dto.userId).also { it.flag = dto.flag }
        }
    }
}
