/*
 * Streams users for a set of ids, so duplicates are already removed. The set is turned into a list
 * for the repository, and every user in each emitted list is enriched.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable

class UserGetByIdsUseCase {
    fun execute(userIds: Set<String>): Flowable<List<AmityUser>> {
        return UserRepository().getUserByIds(userIds.toList())
            .map { userList ->
                userList.onEach {
                    // onEach changes each user in place and passes the same list downstream.
                    UserComposerUseCase().execute(it)
                }
            }
    }
}
