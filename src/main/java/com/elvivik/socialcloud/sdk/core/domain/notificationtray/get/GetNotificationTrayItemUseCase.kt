/*
 * Streams paged notification tray items from the repository. On every page emission it maps each
 * item through NotificationTrayComposerUseCase, so actor users are attached to items before they
 * reach the subscriber.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.get

import androidx.paging.PagingData
import androidx.paging.map
import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayItemRepository
import com.elvivik.socialcloud.sdk.core.domain.notificationtray.composer.NotificationTrayComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Executors

class GetNotificationTrayItemUseCase {

    private companion object {
        /**
         * It lives in the companion, so it is created once and shared by every instance of this
         * use case. Composition for all subscribers therefore queues on this one thread.
         */
        val myExecutor = Executors.newSingleThreadExecutor()
    }

    fun execute(): Flowable<PagingData<AmityNotificationTrayItem>> {
        return NotificationTrayItemRepository().getNotificationTrayItemPagingData()
            .map { pagingData ->
                // Page emissions share one single-thread executor, so composing items runs
                // off the caller's thread, one item at a time.
                pagingData.map(myExecutor) {
                    NotificationTrayComposerUseCase().execute(it)
                }
            }
    }
}
