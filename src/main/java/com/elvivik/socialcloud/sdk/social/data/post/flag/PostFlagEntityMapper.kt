package com.elvivik.socialcloud.sdk.social.data.post.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag

/**
 * One flag row per post, holding the server's flag hash. The local confirmation is not set here;
 * PostFlagLocalDataStore keeps the stored one when the row is saved again.
 */
internal class PostFlagEntityMapper : EntityMapper<EkoPostDto, EkoPostFlag>() {

    override fun map(list: List<EkoPostDto>): List<EkoPostFlag> {
        return list.map { dto ->
            EkoPostFlag(postId = dto.postId, flag = dto.flag)
        }
    }
}
