/*
 * Handles "community.userRemoved". If the removed users include the current user with no
 * membership or NONE, the first community's joined flag is cleared before the base class persists
 * the payload.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.model.chat.member.AmityMembershipType
import com.syvavia.ekosdk.internal.api.dto.CommunityListDto

class CommunityUserRemoved : CommunityEventListener() {
    override val eventName: String
        get() = "community.userRemoved"
    override fun processEvent(dto: CommunityListDto) {
        // The lookup uses the signed-in user id; removals of other users skip the flag change.
        val myMembership = dto.communityUsers?.firstOrNull { it.userId == AmityCoreClient.getUserId() }
        val isMySelfRemoved = myMembership != null && (
                myMembership.communityMembership == null ||
                        AmityMembershipType.NONE.apiKey == myMembership.communityMembership)

        if (isMySelfRemoved) {
            dto.communities?.first()?.joined = false
        }
        // Persists after the mutation, so the stored community reflects that the user has left.
        super.processEvent(dto)
    }
}
