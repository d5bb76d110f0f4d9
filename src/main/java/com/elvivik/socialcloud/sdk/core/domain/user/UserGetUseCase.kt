/*
 * Fetches a user, then runs the enrichment on the IO scheduler, so the returned user already
 * carries its composed fields.
 */
package com.elvivik.socialcloud.sdk.core.domain.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class UserGetUseCase {

    fun execute(userId: String): AmityUser? {
        val user = UserRepository().getUser(userId)
        // blockingAwait holds the calling thread until composing finishes and rethrows any error
        // raised while composing.
        Completable.fromCallable {
            user?.let { UserComposerUseCase().execute(it) }
        }.subscribeOn(Schedulers.io()).blockingAwait()
        return user
    }
}
