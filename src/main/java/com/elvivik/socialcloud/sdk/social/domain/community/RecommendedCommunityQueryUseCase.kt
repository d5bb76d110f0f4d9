/*
 * Emits the recommended communities from CommunityRepository and passes every community of each
 * emitted list through its own new CommunityComposerUseCase.
 */
package com.elvivik.socialcloud.sdk.social.domain.community

import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import io.reactivex.rxjava3.core.Flowable

class RecommendedCommunityQueryUseCase {
    fun execute(includeDiscoverablePrivateCommunity: Boolean): Flowable<List<AmityCommunity>> {
        return CommunityRepository().getRecommendedCommunities(includeDiscoverablePrivateCommunity)
            .map { communities -> communities.map { CommunityComposerUseCase().execute(it) } }
    }
}
