/*
 * Updates a user with the given option through a new UserRepository, then composes the returned
 * user. Subscribers get the composed model, and a failed update reaches them as the Single's error
 * without composing.
 */
package com.syvavia.ekosdk.internal.usecase.user

import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.domain.user.UserComposerUseCase
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import io.reactivex.rxjava3.core.Single

internal class UpdateUserUseCase {

    /**
     * The updated user is composed (flag, avatar, heartbeat) before it is emitted.
     */
    fun execute(userId: String, option: UserUpdateOption): Single<AmityUser> {
        return UserRepository().updateUser(userId, option)
            .map { UserComposerUseCase().execute(it) }
    }
}
