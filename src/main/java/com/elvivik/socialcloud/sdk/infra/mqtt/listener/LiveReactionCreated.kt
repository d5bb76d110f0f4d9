/*
 * Turns a "liveReaction.created" payload into live reaction models and publishes them together as
 * one list on the live reaction bus.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.session.eventbus.LiveReactionEventBus
import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction
import com.syvavia.ekosdk.internal.api.dto.LiveReactionsDto
import org.joda.time.DateTime

class LiveReactionCreated : LiveReactionEventListener() {
    override val eventName: String
        get() = "liveReaction.created"

    override fun processEvent(dto: LiveReactionsDto) {
        // Missing fields become empty strings, and a missing time becomes the current time. A null
        // reactions list publishes nothing, while an empty list publishes an empty list.
        dto.reactions?.map { liveReaction ->
            AmityLiveReaction(
                liveReaction.referenceType ?: "",
                liveReaction.referenceId ?: "",
                liveReaction.reactionName ?: "",
                liveReaction.userId ?: "",
                liveReaction.occurredAt ?: DateTime.now()
            )
        }?.let { liveReactions ->
            LiveReactionEventBus.publish(liveReactions)
        }
    }
}
