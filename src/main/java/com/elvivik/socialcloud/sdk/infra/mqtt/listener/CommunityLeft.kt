/*
 * Handles "community.left". When the current user's entry in the payload has a null or NONE
 * membership, the first community is marked as not joined. The payload is then persisted as usual.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

class CommunityLeft : CommunityEventListener() {
    override val eventName: String
        get() = "community.left"

    override fun processEvent(dto: CommunityListDto) {
        // Only the current user's entry counts; other users leaving leave the joined flag
        // untouched.
        val myMembership = dto.communityUsers?.firstOrNull { it.userId == AmityCoreClient.getUserId() }
        val isMySelfRemoved = myMembership != null && (
                myMembership.communityMembership == null ||
                        AmityMembershipType.NONE.apiKey == myMembership.communityMembership)

        if (isMySelfRemoved) {
            dto.communities?.first()?.joined = false
        }
        // Runs after the flag change, so the persisted community carries joined = false.
        super.processEvent(dto)
    }
}
