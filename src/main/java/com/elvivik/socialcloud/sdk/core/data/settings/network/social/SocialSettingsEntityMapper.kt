package com.elvivik.socialcloud.sdk.core.data.settings.network.social

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.SocialSettingsEntity
import com.syvavia.ekosdk.internal.api.dto.SocialSettingsDto

class SocialSettingsEntityMapper : EntityMapper<SocialSettingsDto, SocialSettingsEntity>() {

    override fun map(list: List<SocialSettingsDto>): List<SocialSettingsEntity> {
        return list.map { map(it) }
    }

    /**
     * A fresh entity keeps its fixed settings key, so every mapped DTO targets the same row. A
     * missing story setting means stories are not open to every user.
     */
    private fun map(dto: SocialSettingsDto): SocialSettingsEntity {
        return SocialSettingsEntity().apply {
            enabled = dto.enabled
            allowAllUserToCreateStory = dto.story?.allowAllUserToCreateStory ?: false
            membershipAcceptance = dto.membershipAcceptance ?: ""
        }
    }
}
