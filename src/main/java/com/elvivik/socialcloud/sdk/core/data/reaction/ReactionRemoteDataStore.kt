/*
 * Builds reaction requests and sends them through the ReactionApi obtained from AmityHttpClient,
 * returning each server reply as a Single. Adding, removing and live-batch sending each build
 * their request inside Single.fromCallable, so the request is created only on subscription. Any
 * exception thrown while building it reaches the subscriber as an error.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction

import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionAddedDto
import com.elvivik.socialcloud.sdk.core.data.reaction.dto.ReactionRemovedDto
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.api.socket.request.AddLiveReactionsRequest
import com.syvavia.ekosdk.internal.api.socket.request.AddReactionRequest
import com.syvavia.ekosdk.internal.api.socket.request.LiveReactionRequest
import com.syvavia.ekosdk.internal.api.socket.request.RemoveReactionRequest
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ReactionRemoteDataStore {

    /**
     * Fetches one page of reactions for a reference, optionally filtered by reaction name; limit
     * and token are passed through unchanged.
     */
    fun getReactions(
        referenceType: AmityReactionReferenceType,
        referenceId: String,
        reactionName: String? = null,
        limit: Int? = null,
        token: String? = null
    ): Single<EkoReactionAndUserListDto> {
        return AmityHttpClient
            .get<ReactionApi>()
            .flatMap {
                // An empty reaction name is sent as null, the same as giving no filter. The fourth
                // argument is 5 for MESSAGE references and null for every other type.
                it.queryReactions(
                    referenceType.value,
                    referenceId,
                    if (reactionName.isNullOrEmpty()) null else reactionName,
                    if (referenceType == AmityReactionReferenceType.MESSAGE) 5 else null,
                    limit,
                    token
                )
            }
    }

    fun addReaction(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String)
            : Single<ReactionAddedDto> {

        return Single.fromCallable {
            // Uses the same MESSAGE-only value 5 as getReactions. The reaction name is sent as
            // given, with no empty check.
            AddReactionRequest(
                referenceType.value,
                referenceId,
                reactionName,
                if (referenceType == AmityReactionReferenceType.MESSAGE) 5 else null
            )
        }.flatMap {
            AmityHttpClient.get<ReactionApi>().flatMap { api -> api.addReaction(it) }
        }
    }

    fun removeReaction(referenceType: AmityReactionReferenceType, referenceId: String, reactionName: String)
            : Single<ReactionRemovedDto> {

        return Single.fromCallable {
            // Mirrors addReaction, but builds a RemoveReactionRequest from the same four fields.
            RemoveReactionRequest(
                referenceType.value,
                referenceId,
                reactionName,
                if (referenceType == AmityReactionReferenceType.MESSAGE) 5 else null
            )
        }.flatMap {
            AmityHttpClient.get<ReactionApi>().flatMap { api -> api.removeReaction(it) }
        }
    }

    /**
     * Sends every live reaction for one stream in a single request. Each entry keeps its own
     * reference type, id, name and occurrence time.
     */
    fun addLiveReactions(liveStreamId: String, reactions: List<AmityLiveReaction>): Single<JsonObject> {
        return Single.fromCallable {
            AddLiveReactionsRequest(
                    liveStreamId,
                    reactions.map {
                        // An empty list still builds and sends one request with no entries.
                        LiveReactionRequest(
                                it.referenceType,
                                it.referenceId,
                                it.reactionName,
                                it.occurredAt
                        )
                    }
            )
        }.flatMap {
            AmityHttpClient.get<ReactionApi>().flatMap { api -> api.addLiveReactions(it) }
        }
    }
}
