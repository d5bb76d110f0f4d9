package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSearchMatchType
import com.elvivik.socialcloud.sdk.api.core.user.search.AmityUserSortOption
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

private val userComposeExecutor = Executors.newSingleThreadExecutor()

internal class GetUserPagingDataUseCase {

    /**
     * A null keyword lists all users; otherwise the server searches with the match type.
     */
    fun execute(
        keyword: String?,
        matchType: AmityUserSearchMatchType?,
        sortOption: AmityUserSortOption
    ): Flowable<PagingData<AmityUser>> {
        return UserRepository()
            .getUserPagingData(keyword, matchType, sortOption)
            .map { page ->
                // Users of each page are composed one at a time, off the collecting thread.
                page.map(userComposeExecutor) {
                    UserComposerUseCase().execute(it)
                }
            }
    }
}
