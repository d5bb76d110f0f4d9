/*
 * Returns the paged global story feed from StoryTargetRepository.getGlobalFeed for the given
 * option. No target is composed here.
 */
package com.elvivik.socialcloud.sdk.social.domain.storytarget

import androidx.paging.PagingData
import com.elvivik.socialcloud.sdk.api.social.storytarget.AmityGlobalStoryTargetsQueryOption
import com.elvivik.socialcloud.sdk.model.social.story.AmityStoryTarget
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetRepository
import io.reactivex.rxjava3.core.Flowable

internal class GetGlobalStoryTargetsUseCase {

    fun execute(option: AmityGlobalStoryTargetsQueryOption): Flowable<PagingData<AmityStoryTarget>> {
        return StoryTargetRepository().getGlobalFeed(option)
    }
}
