package com.elvivik.socialcloud.sdk.api.chat.member

import com.elvivik.socialcloud.sdk.api.chat.member.query.AmityChannelMembershipQuery
import com.elvivik.socialcloud.sdk.api.chat.member.search.AmityChannelMemberSearch
import com.elvivik.socialcloud.sdk.chat.domain.channel.member.GetChannelMemberUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.member.GetChannelMembersUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.participation.AddChannelMembersUseCase
import com.elvivik.socialcloud.sdk.chat.domain.channel.participation.RemoveChannelMembersUseCase
import com.elvivik.socialcloud.sdk.model.chat.member.AmityChannelMember
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * AmityChannelParticipation:
 * - GetMembers,
 * - SearchMembers,
 * - AddMembers,
 * - RemoveMembers
 */
class AmityChannelParticipation(private val channelId: String) {

    /**
     * Get members of the current channel.
     *
     * Usage:
     * ```
     * channelRepository.membership(channelId).getMembers()....build().query()
     * ```
     */
    fun getMembers(): AmityChannelMembershipQuery.Builder {
        return AmityChannelMembershipQuery.Builder(channelId)
    }

    /**
     * Search for members of the current channel whose display name matches the keyword.
     */
    fun searchMembers(keyword: String): AmityChannelMemberSearch.Builder {
        return AmityChannelMemberSearch.Builder(channelId, keyword)
    }

    /**
     * Observe one member of the current channel as stored locally.
     */
    fun getMember(userId: String): Flowable<AmityChannelMember> {
        return GetChannelMemberUseCase().execute(channelId, userId)
    }

    /**
     * Observe every locally stored member of the current channel.
     */
    fun getAllMembers(): Flowable<List<AmityChannelMember>> {
        return GetChannelMembersUseCase().execute(channelId)
    }

    /**
     * Add members to the current channel.
     *
     * @param userIds: userIds to add to the channel
     * @return a Completable either completes or throws an error
     */
    fun addMembers(userIds: List<String>): Completable {
        return AddChannelMembersUseCase().execute(channelId, userIds)
    }

    /**
     * Remove members from the current channel.
     *
     * @param userIds: userIds to be removed from the channel
     * @return a Completable either completes or throws an error
     */
    fun removeMembers(userIds: List<String>): Completable {
        return RemoveChannelMembersUseCase().execute(channelId, userIds)
    }
}
