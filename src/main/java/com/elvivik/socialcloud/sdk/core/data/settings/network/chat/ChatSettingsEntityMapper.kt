/*
 * Converts chat settings DTOs into ChatSettingsEntity objects by handing each element to
 * EkoChatSettingsMapper.MAPPER, keeping the input order and size.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.ChatSettingsEntity
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import com.syvavia.ekosdk.internal.api.mapper.EkoChatSettingsMapper

class ChatSettingsEntityMapper : EntityMapper<ChatSettingsDto, ChatSettingsEntity>() {
    override fun map(list: List<ChatSettingsDto>): List<ChatSettingsEntity> {
        // An empty input list gives an empty result.
        return list.map(EkoChatSettingsMapper.MAPPER::map)
    }
}
