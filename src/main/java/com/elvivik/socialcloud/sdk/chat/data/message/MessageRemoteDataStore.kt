/*
 * Sends message create, update, delete, get and query calls to the server, and each call returns
 * the server's MessageQueryDto as a Single. Every method first obtains the MessageApi through
 * AmityHttpClient.get and then flatMaps into the endpoint, so a failure from either step arrives
 * as the Single's error.
 */
package com.elvivik.socialcloud.sdk.chat.data.message

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.session.SessionError
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.mention.AmityMentioneeTarget
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.MessageQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.CreateMessageRequest
import com.syvavia.ekosdk.internal.api.socket.request.MessageUpdateDataRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class MessageRemoteDataStore {

    fun createMessage(messageId: String, parentId: String?, subChannelId: String, fileId: String?, type: String, data: JsonObject, tags: AmityTags, metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?): Single<MessageQueryDto> {
        // The same messageId fills the request's first two arguments.
        val request = CreateMessageRequest(messageId, messageId, subChannelId, parentId, fileId, type, data, tags, metadata, mentionees)
        // Only an Established session reaches the network. Any other state fails at once with an
        // error built from that state, and the API is never called. The other methods in this
        // class make no such check.
        return when (val sessionState = AmityCoreClient.getCurrentSessionState()) {
            is SessionState.Established -> AmityHttpClient.get(MessageApi::class).flatMap { it.createMessage(request) }
            else -> Single.error(SessionError.fromState(sessionState))
        }
    }

    fun updateMessage(messageId: String, data: JsonObject?, tags: AmityTags?, metadata: JsonObject?, mentionees: List<AmityMentioneeTarget>?): Single<MessageQueryDto> {
        val request = MessageUpdateDataRequest(data, tags, metadata, mentionees)
        return AmityHttpClient.get(MessageApi::class).flatMap { it.updateMessage(messageId, request) }
    }

    fun deleteMessage(messageId: String): Single<MessageQueryDto> {
        return AmityHttpClient.get(MessageApi::class).flatMap { it.deleteMessage(messageId) }
    }

    fun getMessage(messageId: String): Single<MessageQueryDto> {
        return AmityHttpClient.get(MessageApi::class).flatMap { it.getMessage(messageId) }
    }

    /**
     * Every filter defaults to null, so a bare call passes only subChannelId with all other
     * arguments null.
     */
    fun queryMessages(subChannelId: String, filterByParentId: Boolean? = null, parentId: String? = null,
                      isDeleted: Boolean? = null, includingTags: AmityTags? = null, excludingTags: AmityTags? = null,
                      dataType: String? = null, aroundMessageId: String? = null, limit: Int? = null,
                      sortBy: String? = null, token: String? = null): Single<MessageQueryDto> {

        // aroundMessageId is sent only without a page token, sortBy only without aroundMessageId
        return AmityHttpClient.get(MessageApi::class).flatMap {
            // Example: a call with token "t1", aroundMessageId "m5" and sortBy "s" sends neither
            // aroundMessageId nor sortBy. The sortBy test reads the caller's aroundMessageId
            // rather than the value actually sent.
            it.queryMessages(subChannelId, filterByParentId = filterByParentId, parentId = parentId, isDeleted = isDeleted,
                    includingTags = includingTags, excludingTags = excludingTags, dataType = dataType,
                    aroundMessageId = if (token == null) aroundMessageId else null,
                    limit = limit,
                    sortBy = if (aroundMessageId == null) sortBy else null, nextPageToken = token)
        }
    }
}
