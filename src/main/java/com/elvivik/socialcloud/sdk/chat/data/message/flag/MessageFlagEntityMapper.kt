package com.elvivik.socialcloud.sdk.chat.data.message.flag

import com.elvivik.socialcloud.sdk.common.EntityMapper
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag

/**
 * Takes the server's flag filter of each message; the local flag answer is kept by the store.
 */
internal class MessageFlagEntityMapper : EntityMapper<EkoMessageDto, EkoMessageFlag>() {

    override fun map(list: List<EkoMessageDto>): List<EkoMessageFlag> {
        return list.map { map(it) }
    }

    fun map(dto: EkoMessageDto): EkoMessageFlag {
        val messageFlag = EkoMessageFlag()
        messageFlag.messageId = dto.messageId
        messageFlag.flag = dto.flag
        return messageFlag
    }
}
