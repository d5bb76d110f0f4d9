/*
 * Saves one poll response into the local cache as a single Completable chain, in which each store
 * write starts only after the previous one completes.
 */
package com.elvivik.socialcloud.sdk.social.data.poll

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPollQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPollMapper
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a poll response: the users first, then the polls.
 */
internal class PollQueryPersister : QueryPersister<EkoPollQueryDto>() {

    override fun persist(dto: EkoPollQueryDto): Completable {
        // A fresh EkoPollMapper converts each poll, and a null title is stored as "", the same
        // default PollModelMapper uses.
        val polls = dto.polls.map { pollDto ->
            EkoPollMapper().map(pollDto).apply { title = pollDto.title ?: "" }
        }
        // Users and their flags both come from dto.users. The polls are mapped before the chain is
        // built, so a failing poll mapping throws from persist itself rather than through the
        // Completable.
        return UserLocalDataStore().saveUsers(UserEntityMapper().map(dto.users))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto.users)))
            .andThen(PollLocalDataStore().savePolls(polls))
    }
}
