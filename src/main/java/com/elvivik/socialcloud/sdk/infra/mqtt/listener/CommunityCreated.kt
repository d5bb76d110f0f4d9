/*
 * Handles community creation and accepts every event, bypassing the base community check.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

class CommunityCreated : CommunityEventListener() {
    override val eventName: String
        get() = "community.created"

    override fun shouldProcessEvent(dto: CommunityListDto): Boolean {
        // NOTE: bypass the should process event check.
        return true
    }
}
