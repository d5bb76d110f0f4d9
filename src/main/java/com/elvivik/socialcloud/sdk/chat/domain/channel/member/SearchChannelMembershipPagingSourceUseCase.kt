package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembership
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class SearchChannelMembershipPagingSourceUseCase {

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }

    /**
     * MUTED is searched as a MEMBER membership that is muted. Only a filter asking for muted
     * members alone narrows by the muted flag; any other mix leaves it open.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun execute(
        channelId: String,
        memberships: List<AmityChannelMembership>,
        roles: AmityRoles,
        keyword: String,
        isDeleted: Boolean?
    ): Flowable<PagingData<AmityChannelMember>> {
        val membershipTypes = memberships.map { it.membershipType }.distinct()
        val isMuted = if (memberships.isNotEmpty() && memberships.all { it == AmityChannelMembership.MUTED }) {
            true
        } else {
            null
        }
        return ChannelMembershipRepository()
            .searchChannelMembershipPagingData(
                channelId,
                membershipTypes,
                isMuted,
                roles,
                keyword,
                isDeleted
            )
            .map { page ->
                page.map(executor) {
                    ChannelMemberComposerUseCase().execute(it)
                }
            }
    }
}
