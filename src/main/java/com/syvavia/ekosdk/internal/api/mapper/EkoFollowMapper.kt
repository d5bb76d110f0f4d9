/*
 * Maps a follow relation DTO into a user follow status entity. MAPPER is marked @JvmField, so Java
 * callers read it as a static field of the interface.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoFollowDto
import com.syvavia.ekosdk.internal.data.model.EkoUserFollowStatusEntity
import kotlin.jvm.JvmField
import org.joda.time.DateTime

internal interface EkoFollowMapper : EkoObjectMapper<EkoFollowDto, EkoUserFollowStatusEntity> {

    companion object {
        @JvmField
        val MAPPER: EkoFollowMapper = object : EkoFollowMapper {}
    }

    override fun map(dto: EkoFollowDto): EkoUserFollowStatusEntity {
        return EkoUserFollowStatusEntity()
            .also {
                it.id = dto.id
                // Missing source or target ids become empty strings rather than null.
                it.sourceUserId = dto.from ?: ""
                it.targetUserId = dto.to ?: ""
                it.status = dto.status
                // Missing timestamps fall back to the time of mapping. Each line calls
                // DateTime.now() separately, so the two values can differ slightly, and mapping
                // the same DTO twice gives different times.
                it.createdAt = dto.createdAt ?: DateTime.now()
                it.updatedAt = dto.updatedAt ?: DateTime.now()
            }
    }
}
