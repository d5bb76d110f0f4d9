/*
 * Handles "post.created" and accepts every event, so new posts are persisted even before they are
 * cached locally.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto

class PostCreated : PostEventListener() {

    override val eventName: String get() {
        return "post.created"
    }

    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean {
        return true
    }
}
