/*
 * Stores one fetched ChatSettingsDto locally by wrapping it in a one-element list, mapping it to
 * entities and returning the Completable from saveChatSettings.
 */
package com.elvivik.socialcloud.sdk.core.data.settings.network.chat

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.settings.network.NetworkSettingsLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.ChatSettingsDto
import io.reactivex.rxjava3.core.Completable

class ChatSettingsQueryPersister : QueryPersister<ChatSettingsDto>() {

    override fun persist(dto: ChatSettingsDto): Completable {
        // Mapping runs at once when persist is called, not when the returned Completable is
        // subscribed.
        val entities = ChatSettingsEntityMapper().map(listOf(dto))
        return NetworkSettingsLocalDataStore().saveChatSettings(entities)
    }
}
