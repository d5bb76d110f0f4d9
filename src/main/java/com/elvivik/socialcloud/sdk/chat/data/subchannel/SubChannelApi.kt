package com.elvivik.socialcloud.sdk.chat.data.subchannel

import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelQueryDto
import com.syvavia.ekosdk.internal.api.socket.request.SubChannelCreateRequest
import com.syvavia.ekosdk.internal.api.socket.request.SubChannelUpdateRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sub-channel ("message feed") endpoints. Single sub-channel calls answer with the sub-channel
 * list payload; the query adds paging.
 */
internal interface SubChannelApi {

    @GET("api/v5/message-feeds/{messageFeedId}")
    fun getSubChannel(@Path("messageFeedId") subChannelId: String): Single<SubChannelListDto>

    @POST("api/v5/message-feeds")
    fun createSubChannel(@Body request: SubChannelCreateRequest): Single<SubChannelListDto>

    @PUT("api/v5/message-feeds/{messageFeedId}")
    fun updateSubChannel(
        @Path("messageFeedId") subChannelId: String,
        @Body request: SubChannelUpdateRequest
    ): Single<SubChannelListDto>

    /**
     * permanent = true removes the sub-channel for good; otherwise it is only marked deleted.
     */
    @DELETE("api/v5/message-feeds/{messageFeedId}")
    fun deleteSubChannel(
        @Path("messageFeedId") subChannelId: String,
        @Query("permanent") hardDelete: Boolean
    ): Single<SubChannelListDto>

    /**
     * Sub-channels of the channel with this internal id. excludeDefaultMessageFeed leaves out the
     * channel's main sub-channel.
     */
    @GET("api/v5/message-feeds")
    fun querySubChannels(
        @Query("channelId") internalChannelId: String,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("excludeDefaultMessageFeed") excludeMainSubChannel: Boolean? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<SubChannelQueryDto>
}
