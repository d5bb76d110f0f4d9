package com.elvivik.socialcloud.sdk.chat.domain.channel.member

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipFilter
import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipSortOption
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.ChannelMembershipRepository
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetChannelMembershipPagingDataUseCase {

    private companion object {
        private val composerExecutor = Executors.newCachedThreadPool()
    }

    @OptIn(ExperimentalPagingApi::class)
    fun execute(
        channelId: String,
        roles: AmityRoles,
        filter: AmityChannelMembershipFilter,
        isDeleted: Boolean?,
        sortOption: AmityChannelMembershipSortOption
    ): Flowable<PagingData<AmityChannelMember>> {
        return ChannelMembershipRepository()
            .getChannelMembershipPagingData(
                channelId,
                filter.memberships,
                filter.isMuted,
                roles,
                sortOption,
                isDeleted
            )
            .map { page ->
                page.map(composerExecutor) {
                    ChannelMemberComposerUseCase().execute(it)
                }
            }
    }
}
