package com.elvivik.socialcloud.sdk.api.social.member

import com.elvivik.socialcloud.sdk.api.social.member.query.AmityCommunityMembershipQuery
import com.elvivik.socialcloud.sdk.api.social.member.search.AmityCommunityMemberSearch
import com.elvivik.socialcloud.sdk.social.domain.community.participation.AddUsersCommunityParticipationUseCase
import com.elvivik.socialcloud.sdk.social.domain.community.participation.RemoveUsersCommunityParticipationUseCase

import io.reactivex.rxjava3.core.Completable

/**
 * AmityCommunityMemberParticipation:
 * - GetMembers,
 * - SearchMembers,
 * - AddMembers,
 * - RemoveMembers
 */
class AmityCommunityParticipation(private val communityId: String) {

    /**
     * Get members of the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.participate().getMembers()....build().query()
     *
     * **/
    fun getMembers(): AmityCommunityMembershipQuery.Builder {
        // Each call returns a fresh builder, so settings made for one query never carry over to
        // another.
        return AmityCommunityMembershipQuery.Builder(communityId)
    }

    /**
     * Search for members of the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.participate().searchMembers("keyword")...build().query()
     *
     * **/
    fun searchMembers(keyword: String): AmityCommunityMemberSearch.Builder {
        // The keyword is fixed when the builder is made, and the builder has no setter to change
        // it later.
        return AmityCommunityMemberSearch.Builder(communityId, keyword)
    }

    /**
     * AddMembers to the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.participate().addMembers(listOf("user_id1","user_id2"))
     *
     * @param userIds: userIds to add to the community
     * @return a Completable either completes or throws an error
     */
     fun addMembers(userIds: List<String>): Completable {
        // The community id comes from the constructor, and the user list is passed on unchanged
        // with no checks here.
        return AddUsersCommunityParticipationUseCase().execute(communityId, userIds)
    }


    /**
     * Removes members from the current Community.
     *
     * Usage:
     * ```
     * amityCommunity.participate().removeMembers(listOf("user_id1","user_id2"))
     *
     * @param userIds: userIds to be removed from the community
     * @return a Completable either completes or throws an error
     */
    fun removeMembers(userIds: List<String>): Completable {
        // Uses its own use case, distinct from the ban path in moderation.
        return RemoveUsersCommunityParticipationUseCase().execute(communityId, userIds)
    }
}
