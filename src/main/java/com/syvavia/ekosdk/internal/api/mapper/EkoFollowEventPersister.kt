package com.syvavia.ekosdk.internal.api.mapper

import com.elvivik.socialcloud.sdk.core.data.follow.FollowQueryPersister
import com.elvivik.socialcloud.sdk.dto.core.follow.FollowQueryDto
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoFollowEventDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

internal object EkoFollowEventPersister {

    /**
     * Stores what a follow event carries, as a follow query answer is stored: files, users, the
     * relations and the counts. The write runs on the io scheduler; a failure is logged.
     */
    @JvmStatic
    fun persist(dto: EkoFollowEventDto) {
        val queryDto = FollowQueryDto(
            follows = dto.follows,
            followCounts = dto.followCounts,
            users = dto.users,
            files = dto.files
        )
        FollowQueryPersister()
            .persist(queryDto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .onErrorComplete()
            .subscribe()
    }
}
