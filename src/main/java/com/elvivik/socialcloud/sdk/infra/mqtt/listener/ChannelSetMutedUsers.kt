/*
 * Applies a mute or unmute to each listed user's membership in a channel, decided by whether the
 * mute timeout lies in the future.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.syvavia.ekosdk.internal.api.dto.ChannelMutedDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class ChannelSetMutedUsers : ChannelMutedEventListener() {
    override val eventName: String
        get() = "channel.setMutedUsers"

    /**
     * Nothing runs when channelId or userIds is null.
     */
    override fun processEvent(dto: ChannelMutedDto) {
        val channelId = dto.channelId
        if (channelId != null) {
            val channelMembershipRepository = ChannelMembershipRepository()

            // A null or past timeout takes the unmute branch below.
            if (dto.muteTimeout != null && dto.muteTimeout!!.isAfterNow) {
                // concat runs the per-user updates one after another on the io scheduler,
                // fire-and-forget; onErrorComplete turns each failure into completion, so one
                // failed user does not stop the remaining users.
                dto.userIds?.let { userIds ->
                    Completable.concat(userIds.map {
                        channelMembershipRepository.handleMembershipMuted(
                            channelId, it, true
                        )
                            .onErrorComplete()
                    })
                        .subscribeOn(Schedulers.io()).subscribe()
                }
            } else {
                // Same sequence as above with the muted flag set to false.
                dto.userIds?.let { userIds ->
                    Completable.concat(userIds.map {
                        channelMembershipRepository.handleMembershipMuted(
                            channelId,
                            it,
                            false
                        ).onErrorComplete()
                    })
                        .subscribeOn(Schedulers.io()).subscribe()
                }
            }
        }
    }
}
