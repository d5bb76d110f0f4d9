package com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageDeliveredUsersPersister
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageDeliveredUsersRequest
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.chat.message.MessageDeliveredMembershipFilter
import com.syvavia.ekosdk.internal.api.dto.MessageDeliveredUsersQueryDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the users a message was delivered by; users are filed by user id.
 */
internal class MessageDeliveredUsersMediator(
    private val messageId: String,
    private val memberships: List<MessageDeliveredMembershipFilter>
) : QueryStreamMediator<UserEntity, MessageDeliveredUsersQueryDto>(
    MessageDeliveredUsersPagingDao.NONCE,
    MessageDeliveredUsersKeyCreator(messageId, memberships)
) {

    private val keyCreator = MessageDeliveredUsersKeyCreator(messageId, memberships)

    override fun forceRefresh(): Boolean = true

    override fun getFirstPageRequest(pageSize: Int): Single<MessageDeliveredUsersQueryDto> {
        return MessageMarkerRepository()
            .fetchMessageDeliveredUsers(MessageDeliveredUsersRequest(messageId, memberships, limit = pageSize))
            .toRx2()
    }

    override fun getFetchByTokenRequest(token: String): Single<MessageDeliveredUsersQueryDto> {
        return MessageMarkerRepository()
            .fetchMessageDeliveredUsers(MessageDeliveredUsersRequest(messageId, memberships, token = token))
            .toRx2()
    }

    override fun persistResponse(dto: MessageDeliveredUsersQueryDto): Completable {
        return MessageDeliveredUsersPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: MessageDeliveredUsersQueryDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            keyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.users.orEmpty().map { it.userId }
        )
    }
}
