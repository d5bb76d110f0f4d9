/*
 * Builds UserSettingsEntity objects from network user settings DTOs, copying only the display-name
 * permission; settingId keeps its default constant, so every result targets the same row.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.core.user

import com.elvivik.socialcloud.sdk.common.EntityMapper

class UserSettingsEntityMapper : EntityMapper<UserSettingsDto, UserSettingsEntity>() {
    override fun map(list: List<UserSettingsDto>): List<UserSettingsEntity> {
        return list.map { map(it) }
    }

    private fun map(dto: UserSettingsDto): UserSettingsEntity {
        val entity = UserSettingsEntity()
        entity.isAllowUpdateDisplayName = dto.isAllowUpdateDisplayName
        return entity
    }
}
