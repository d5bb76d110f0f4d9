package com.syvavia.ekosdk.internal.usecase.user

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.follow.FollowRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

internal class GetBlockedUsersPagingDataUseCase {

    private companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }

    /**
     * Pages the users the current user blocked: the target of each block relation, composed. A
     * blocked user that is not stored locally is left out.
     */
    fun execute(): Flowable<PagingData<AmityUser>> {
        return FollowRepository()
            .getBlockedUsersPagingData()
            .map { page ->
                page.filter(executor) { UserGetUseCase().execute(it.getTargetUserId()) != null }
                    .map(executor) { UserGetUseCase().execute(it.getTargetUserId())!! }
            }
    }
}
