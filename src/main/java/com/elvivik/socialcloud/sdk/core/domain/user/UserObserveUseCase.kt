/*
 * Observes a user by id as a Flowable and passes each emission through a newly created
 * UserComposerUseCase. Subscribers therefore receive users with flag, avatar and heartbeat filled
 * in.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Flowable

class UserObserveUseCase {
    fun execute(userId: String): Flowable<AmityUser> {
        return UserRepository()
            .observe(userId)
            .map {
                UserComposerUseCase().execute(it)
            }
    }
}
