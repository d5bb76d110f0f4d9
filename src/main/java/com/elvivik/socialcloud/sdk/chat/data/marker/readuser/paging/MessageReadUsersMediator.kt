package com.elvivik.socialcloud.sdk.chat.data.marker.readuser.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao
import com.elvivik.socialcloud.sdk.chat.data.marker.message.MessageMarkerRepository
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageReadUsersPersister
import com.elvivik.socialcloud.sdk.chat.data.marker.readuser.MessageReadUsersRequest
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.elvivik.socialcloud.sdk.model.chat.message.MessageReadMembershipFilter
import com.syvavia.ekosdk.internal.api.dto.MessageReadUsersQueryDto
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.DynamicQueryStreamQueryToken
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the users a message was read by; users are filed by user id.
 */
internal class MessageReadUsersMediator(
    private val messageId: String,
    private val memberships: List<MessageReadMembershipFilter>
) : QueryStreamMediator<UserEntity, MessageReadUsersQueryDto>(
    MessageReadUsersPagingDao.NONCE,
    MessageReadUsersKeyCreator(messageId, memberships)
) {

    private val keyCreator = MessageReadUsersKeyCreator(messageId, memberships)

    override fun forceRefresh(): Boolean = true

    override fun getFirstPageRequest(pageSize: Int): Single<MessageReadUsersQueryDto> {
        return MessageMarkerRepository()
            .fetchMessageReadUsers(MessageReadUsersRequest(messageId, memberships, limit = pageSize))
            .toRx2()
    }

    override fun getFetchByTokenRequest(token: String): Single<MessageReadUsersQueryDto> {
        return MessageMarkerRepository()
            .fetchMessageReadUsers(MessageReadUsersRequest(messageId, memberships, token = token))
            .toRx2()
    }

    override fun persistResponse(dto: MessageReadUsersQueryDto): Completable {
        return MessageReadUsersPersister().persist(dto).toRx2()
    }

    override fun convertResponseToQueryToken(dto: MessageReadUsersQueryDto): QueryStreamQueryToken {
        return DynamicQueryStreamQueryToken(
            keyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.users.orEmpty().map { it.userId }
        )
    }
}
