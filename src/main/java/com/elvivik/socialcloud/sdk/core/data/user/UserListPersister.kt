package com.elvivik.socialcloud.sdk.core.data.user

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.flag.UserFlagLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import io.reactivex.rxjava3.core.Completable

/**
 * Stores a bare list of users that arrives inside another response: users first, then their
 * flags; an error in the first save skips the second.
 */
class UserListPersister : QueryPersister<List<EkoUserDto>>() {

    override fun persist(dto: List<EkoUserDto>): Completable {
        return UserLocalDataStore().saveUsers(UserEntityMapper().map(dto))
            .andThen(UserFlagLocalDataStore().saveFlags(UserFlagEntityMapper().map(dto)))
    }
}
