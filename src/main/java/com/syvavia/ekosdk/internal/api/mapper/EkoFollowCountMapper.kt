/*
 * Turns a follow count DTO into its entity through a shared MAPPER, copying the counts only when
 * the DTO names a user.
 */
package com.syvavia.ekosdk.internal.api.mapper

import com.syvavia.ekosdk.internal.api.dto.EkoFollowCountDto
import com.syvavia.ekosdk.internal.data.model.EkoFollowCountEntity

internal interface EkoFollowCountMapper : EkoObjectMapper<EkoFollowCountDto, EkoFollowCountEntity> {

    override fun map(dto: EkoFollowCountDto): EkoFollowCountEntity {
        return EkoFollowCountEntity().also {
            // With a null userId the entity keeps all its constructor defaults, even when the DTO
            // carries counts.
            if (dto.userId != null) {
                it.userId = dto.userId!!
                it.followerCount = dto.followerCount
                it.followingCount = dto.followingCount
                it.pendingCount = dto.pendingCount
            }
        }
    }

    companion object {
        val MAPPER: EkoFollowCountMapper = object : EkoFollowCountMapper {}
    }
}
