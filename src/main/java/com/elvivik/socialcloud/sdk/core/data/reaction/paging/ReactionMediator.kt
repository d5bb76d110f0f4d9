/*
 * Connects the reaction endpoint to paging. The first page asks for a page size, later pages pass
 * the server's token, and each response is saved through the reaction persister for this reference
 * before the cached rows are read back. The key creator, built from the reference and the optional
 * reaction name, scopes stored rows and query tokens to this one list. The mediator works in
 * RxJava 2, so every RxJava 3 call to the data stores and the persister is adapted with toRx2.
 */
package com.elvivik.socialcloud.sdk.core.data.reaction.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionEntityMapper
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionQueryPersister
import com.elvivik.socialcloud.sdk.core.data.reaction.ReactionRemoteDataStore
import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionReferenceType
import com.syvavia.ekosdk.ReactorObject
import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoReactionEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the reactions on one reference, newest first as the server lists them.
 */
internal class ReactionMediator(
    private val referenceType: AmityReactionReferenceType,
    private val referenceId: String,
    private val reactionName: String?
) : DynamicQueryStreamMediator<EkoReactionEntity, EkoReactionAndUserListDto, ReactorObject>(
    NONCE,
    ReactionKeyCreator(referenceType, referenceId, reactionName)
) {

    companion object {
        const val NONCE = 148
    }

    override fun forceRefresh() = true

    /**
     * Reactions reach the list only through persisted responses.
     */
    override fun provideReactorPublisher(): Flowable<ReactorObject> {
        // never() neither emits nor completes, so no reaction update ever arrives through this
        // stream.
        return Flowable.never()
    }

    override fun getFirstPageRequest(pageSize: Int): Single<EkoReactionAndUserListDto> {
        return getRequest(limit = pageSize)
    }

    override fun getFetchByTokenRequest(token: String): Single<EkoReactionAndUserListDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: EkoReactionAndUserListDto): Completable {
        return ReactionQueryPersister(referenceType, referenceId).persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: EkoReactionAndUserListDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            ReactionEntityMapper().map(dto).mapNotNull { it.reactionId }
        )
    }

    /**
     * Callers set either limit or token and leave the other null. reactionName is passed through
     * exactly as the mediator received it.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<EkoReactionAndUserListDto> {
        return ReactionRemoteDataStore()
            .getReactions(referenceType, referenceId, reactionName, limit, token)
            .toRx2()
    }
}
