package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelQueryPersister
import com.elvivik.socialcloud.sdk.chat.data.channel.ChannelRepository
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto
import com.syvavia.ekosdk.internal.api.dto.ChannelQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * Base of the channel events: the channels, memberships, users, files and message previews of the
 * payload are persisted on the io scheduler, and errors are logged.
 */
abstract class ChannelEventListener : MqttEventListener<ChannelEventDto>() {
    override val type: KClass<ChannelEventDto>
        get() = ChannelEventDto::class

    override fun processEvent(dto: ChannelEventDto) {
        ChannelQueryPersister()
            .persist(
                ChannelQueryDto(
                    channelDtoList = dto.channelDtoList,
                    channelMembershipDtoList = dto.channelMembershipDtoList,
                    userDtoList = dto.userDtoList,
                    fileDtoList = dto.fileDtoList,
                    messagePreviewDtoList = dto.messagePreviewDtoList,
                    subChannelInfoDtoList = dto.subChannelInfoDtoList
                )
            )
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    /**
     * Only the first channel decides: events for channels not stored locally are dropped, as is a
     * payload without channels.
     */
    override fun shouldProcessEvent(dto: ChannelEventDto): Boolean {
        return dto.channelDtoList.firstOrNull()?.channelId?.let {
            ChannelRepository().isChannelCacheExists(it)
        } ?: false
    }

    /**
     * True when the payload makes the logged-in user a member.
     */
    protected fun isActiveUserAddedEvent(dto: ChannelEventDto): Boolean {
        return getActiveUserMembership(dto)?.membership == AmityMembershipType.MEMBER.apiKey
    }

    /**
     * True when the payload ends the logged-in user's membership (left, removed or banned).
     */
    protected fun isActiveUserRemovedEvent(dto: ChannelEventDto): Boolean {
        return getActiveUserMembership(dto)
            ?.let { it.membership != AmityMembershipType.MEMBER.apiKey }
            ?: false
    }

    /**
     * True when the payload bans the logged-in user.
     */
    protected fun isActiveUserBannedEvent(dto: ChannelEventDto): Boolean {
        return getActiveUserMembership(dto)?.membership == AmityMembershipType.BANNED.apiKey
    }

    private fun getActiveUserMembership(dto: ChannelEventDto): EkoChannelMembershipDto? {
        val activeUserId = AmityCoreClient.getUserId()
        if (activeUserId.isEmpty()) return null
        return dto.channelMembershipDtoList.firstOrNull { it.userId == activeUserId }
    }
}
