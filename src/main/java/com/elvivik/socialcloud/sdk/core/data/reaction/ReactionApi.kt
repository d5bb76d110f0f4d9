package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionAddedDto
import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionRemovedDto
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.AddLiveReactionsRequest
import com.syvavia.ekosdk.internal.api.socket.request.AddReactionRequest
import com.syvavia.ekosdk.internal.api.socket.request.RemoveReactionRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Reaction endpoints. referenceVersion is sent only for references that use it (messages).
 */
internal interface ReactionApi {

    /**
     * The reactions on one object, optionally of one name only, page by page.
     */
    @GET("api/v3/reactions")
    fun queryReactions(
        @Query("referenceType") referenceType: String,
        @Query("referenceId") referenceId: String,
        @Query("reactionName") reactionName: String? = null,
        @Query("referenceVersion") referenceVersion: Int? = null,
        @Query(value = "options[limit]", encoded = true) limit: Int? = null,
        @Query(value = "options[token]") token: String? = null
    ): Single<EkoReactionAndUserListDto>

    @POST("api/v3/reactions")
    fun addReaction(@Body request: AddReactionRequest): Single<ReactionAddedDto>

    /**
     * A DELETE with a body, which names the reaction to remove.
     */
    @HTTP(method = "DELETE", path = "api/v3/reactions", hasBody = true)
    fun removeReaction(@Body request: RemoveReactionRequest): Single<ReactionRemovedDto>

    @POST("api/v1/live-reactions")
    fun addLiveReactions(@Body request: AddLiveReactionsRequest): Single<JsonObject>
}
