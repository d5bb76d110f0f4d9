/*
 * Drives the paging of a channel member search. It requests pages from the server, stores each
 * response, and turns it into a query token that files the returned members under this search's
 * key. The key creator built here takes the same six values as the one
 * ChannelMemberSearchPagingDao builds, and both use nonce 113, so the DAO reads back the rows this
 * mediator filed. The remote calls return RxJava 3 types and are converted with toRx2, because the
 * base mediator works with RxJava 2 types.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRemoteDataStore
import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.syvavia.ekosdk.internal.api.dto.ChannelMembershipQueryDto
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity
import com.syvavia.ekosdk.internal.mediator.DynamicQueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Pages the members of one channel whose name matches the keyword, as the server ranks them.
 */
internal class ChannelMemberSearchMediator(
    private val channelId: String,
    private val keyword: String,
    private val memberships: List<AmityMembershipType>,
    private val isMuted: Boolean?,
    private val roles: AmityRoles,
    private val isDeleted: Boolean?
) : DynamicQueryStreamMediator<ChannelMembershipEntity, ChannelMembershipQueryDto, AmityChannelMember>(
    ChannelMemberSearchPagingDao.NONCE,
    dynamicQueryStreamKeyCreator = ChannelMemberSearchKeyCreator(channelId, keyword, memberships, isMuted, roles, isDeleted)
) {

    override fun forceRefresh(): Boolean = true

    /**
     * Whether a member matches the keyword is decided by the server only, so no local changes are
     * added to the results.
     */
    override fun provideReactorPublisher(): Flowable<AmityChannelMember> {
        return Flowable.never()
    }

    /**
     * The first page sends only a limit.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<ChannelMembershipQueryDto> {
        return getRequest(QueryOptionsRequestParams(limit = pageSize))
    }

    /**
     * Pages after the first send only the token, with no limit.
     */
    override fun getFetchByTokenRequest(token: String): Single<ChannelMembershipQueryDto> {
        return getRequest(QueryOptionsRequestParams(token = token))
    }

    /**
     * Memberships go out as api keys; the remote data store sends an empty memberships list or
     * empty roles as null.
     */
    private fun getRequest(options: QueryOptionsRequestParams): Single<ChannelMembershipQueryDto> {
        return ChannelMembershipRemoteDataStore()
            .searchChannelMembers(
                channelId = channelId,
                keyword = keyword,
                memberships = memberships.map { it.apiKey },
                isMuted = isMuted,
                roles = roles,
                isDeleted = isDeleted,
                options = options
            )
            .toRx2()
    }

    /**
     * Saves the files, users, flags and channels in the response along with the memberships.
     */
    override fun persistResponse(dto: ChannelMembershipQueryDto): Completable {
        return ChannelMembershipQueryPersister().persist(dto).toRx2()
    }

    /**
     * Members are filed by user id only; the DAO supplies the channel id as an extra key. A
     * missing paging object gives null next and previous tokens.
     */
    override fun convertResponseToQueryToken(dto: ChannelMembershipQueryDto): DynamicQueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            dynamicQueryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.channelMembershipDtoList.map { it.userId }
        )
    }
}
