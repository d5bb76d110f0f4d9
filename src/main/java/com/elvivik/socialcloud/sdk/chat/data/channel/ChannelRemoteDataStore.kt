/*
 * Turns channel operations into Single streams that first get the ChannelApi from AmityHttpClient
 * and then flatMap into the matching remote call. Create, update and read-marking build request
 * objects from the caller's arguments, while lookups, join, leave and queries pass ids and filters
 * straight through. The class has no fields, so its methods share no state and need no call order.
 * Each result is the server's ChannelQueryDto, except read-marking, which returns a raw
 * JsonObject.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.api.chat.channel.create.AmityChannelCreator
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.ChannelRead
import com.syvavia.ekosdk.internal.api.socket.request.ChannelUpdateRequest
import com.syvavia.ekosdk.internal.api.socket.request.ChannelsReadRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateChannelRequest
import com.syvavia.ekosdk.internal.api.socket.request.CreateConversationWithUserIdsRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

internal class ChannelRemoteDataStore {

    /**
     * Create new channel. Empty tags and user ids are sent as null.
     */
    fun createChannel(
        creationType: AmityChannelCreator.CreationType,
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null,
        isPublic: Boolean? = null,
        postId: String? = null,
        videoStreamId: String? = null
    ): Single<ChannelQueryDto> {
        // The request is built when the method is called, before the Single is subscribed, so
        // resubscribing reuses the same request object. creationType contributes only its apiKey.
        val request = CreateChannelRequest(
            creationType.apiKey,
            displayName,
            tags.takeUnless { it.isNullOrEmpty() },
            avatarFileId,
            metadata,
            isPublic,
            userIds.takeUnless { it.isNullOrEmpty() },
            postId,
            videoStreamId
        )
        return AmityHttpClient
            .get<ChannelApi>()
            .flatMap {
                it.createChannel(request)
            }
    }

    /**
     * Create a distinct conversation channel with the given users.
     */
    fun createConversationChannel(
        displayName: String? = null,
        avatarFileId: String? = null,
        metadata: JsonObject? = null,
        tags: AmityTags? = null,
        userIds: List<String>? = null
    ): Single<ChannelQueryDto> {
        // Unlike CreateChannelRequest, user ids come before tags here. The last argument is fixed
        // to true on every call, so callers cannot change it.
        val request = CreateConversationWithUserIdsRequest(
            displayName,
            avatarFileId,
            userIds.takeUnless { it.isNullOrEmpty() },
            tags.takeUnless { it.isNullOrEmpty() },
            metadata,
            true
        )
        return AmityHttpClient
            .get<ChannelApi>()
            .flatMap {
                it.createConversationChannel(request)
            }
    }

    /**
     * Update channel information.
     */
    fun updateChannel(
            channelId: String,
            displayName: String? = null,
            avatarFileId: String? = null,
            metadata: JsonObject? = null,
            tags: AmityTags? = null
    ): Single<ChannelQueryDto> {
        // Unlike the create methods, tags are passed unchanged, so an empty AmityTags stays empty
        // instead of becoming null. channelId goes into the request body and is also passed as a
        // separate argument in the call below.
        val request = ChannelUpdateRequest(
                channelId,
                displayName,
                tags,
                metadata,
                avatarFileId
        )
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    it.updateChannel(channelId, request)
                }
    }

    /**
     * Get channel by id
     */
    fun getChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    it.getChannel(channelId)
                }
    }

    /**
     * Join channel
     */
    fun joinChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    it.joinChannel(channelId)
                }
    }

    /**
     * Leave channel
     */
    fun leaveChannel(channelId: String): Single<ChannelQueryDto> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    it.leaveChannel(channelId)
                }
    }

    /**
     * Query channels. Empty lists are sent as null.
     */
    fun queryChannels(
            types: List<String>? = null,
            filter: String? = null,
            includingTags: List<String>? = null,
            excludingTags: List<String>? = null,
            isDeleted: Boolean? = null,
            sortBy: String? = null,
            options: QueryOptionsRequestParams
    ): Single<ChannelQueryDto> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    // The arguments are positional and follow a different order from this method's
                    // parameters: tags first, then types, filter, sortBy and isDeleted. Of
                    // options, only limit and token are sent. For example, an empty includingTags
                    // becomes null, while listOf("a") is sent as is.
                    it.queryChannels(
                            includingTags.takeUnless { tagList -> tagList.isNullOrEmpty() },
                            excludingTags.takeUnless { tagList -> tagList.isNullOrEmpty() },
                            types.takeUnless { typeList -> typeList.isNullOrEmpty() },
                            filter,
                            sortBy,
                            isDeleted,
                            options.limit,
                            options.token
                    )
                }
    }

    /**
     * With the default empty list, the list is passed through unchanged rather than turned into
     * null as queryChannels does.
     */
    fun getChannels(channelIds: List<String> = listOf()): Single<ChannelQueryDto> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    it.getChannels(channelIds)
                }
    }

    fun bulkMarkRead(channels: List<Pair<String, Int>>): Single<JsonObject> {
        return AmityHttpClient
                .get<ChannelApi>()
                .flatMap {
                    // The mapping runs inside flatMap, so it happens only once the API instance is
                    // emitted. Each pair becomes one ChannelRead in list order: listOf("c1" to 5)
                    // yields a single ChannelRead("c1", 5). An empty list yields a request with no
                    // reads.
                    val channelReads = channels.map { channel ->
                        ChannelRead(
                            channel.first,
                            channel.second
                        )
                    }
                    // Sent through bulkMarkSeen, and the JsonObject response is returned without
                    // being parsed.
                    it.bulkMarkSeen(ChannelsReadRequest(channelReads))
                }
    }
}
