/*
 * Pages the users who viewed a post or story. The analytics repository supplies each PagingData,
 * and every item of every page goes through UserComposerUseCase before it reaches collectors. The
 * composing runs on one background thread that every instance of this class shares, so items are
 * composed one at a time.
 */
package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.analytics.AnalyticsRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.analytics.AmityViewedType
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetViewedUsersPagingDataUseCase {

    private companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Pages the users who viewed the given post or story.
     */
    fun execute(viewedType: AmityViewedType, viewedId: String): Flowable<PagingData<AmityUser>> {
        return AnalyticsRepository()
            .getViewedUsers(viewedType, viewedId)
            .map { page ->
                page.map(executor) {
                    UserComposerUseCase().execute(it)
                }
            }
    }
}
