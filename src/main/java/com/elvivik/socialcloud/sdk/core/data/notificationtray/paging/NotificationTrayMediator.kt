/*
 * Remote mediator for the notification tray. It fetches pages from the remote store, saves each
 * response through the tray persister, and turns each response into a query token of item ids plus
 * next and previous page tokens. The remote store and the persister return RxJava 3 types, which
 * toRx2 bridges into the io.reactivex types these overrides return.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray.paging

import co.elvivik.rxbridge.toRx2
import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayQueryPersister
import com.elvivik.socialcloud.sdk.core.data.notificationtray.NotificationTrayRemoteDataStore
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayQueryDto
import com.elvivik.socialcloud.sdk.entity.core.notificationtray.NotificationTrayItemEntity
import com.syvavia.ekosdk.internal.mediator.QueryStreamMediator
import com.syvavia.ekosdk.internal.token.QueryStreamQueryToken
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pages the notification tray items, newest first as the server lists them.
 */
internal class NotificationTrayMediator : QueryStreamMediator<NotificationTrayItemEntity, NotificationTrayQueryDto>(
    NONCE,
    NotificationTrayKeyCreator()
) {

    companion object {
        /**
         * The paging DAO reads with this same constant, so changing it here alone would make the
         * DAO read a different set of ids.
         */
        const val NONCE = 146
    }

    override fun forceRefresh() = true

    /**
     * The first page sends only a limit.
     */
    override fun getFirstPageRequest(pageSize: Int): Single<NotificationTrayQueryDto> {
        return getRequest(limit = pageSize)
    }

    /**
     * Later pages send only the token and no limit.
     */
    override fun getFetchByTokenRequest(token: String): Single<NotificationTrayQueryDto> {
        return getRequest(token = token)
    }

    override fun persistResponse(dto: NotificationTrayQueryDto): Completable {
        return NotificationTrayQueryPersister().persist(dto).toRx2()
    }

    /**
     * Items without an id cannot be listed and are left out.
     */
    override fun convertResponseToQueryToken(dto: NotificationTrayQueryDto): QueryStreamQueryToken {
        // A missing paging block gives null next and previous tokens, and a missing item list
        // gives an empty id list.
        return QueryStreamQueryToken(
            queryStreamKeyCreator,
            dto.paging?.next,
            dto.paging?.previous,
            dto.notificationTrayItems?.mapNotNull { it.id } ?: emptyList()
        )
    }

    /**
     * Both arguments default to null and are passed on unchanged to the remote store.
     */
    private fun getRequest(limit: Int? = null, token: String? = null): Single<NotificationTrayQueryDto> {
        return NotificationTrayRemoteDataStore()
            .getNotificationTrayItems(limit, token)
            .toRx2()
    }
}
