package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.core.domain.session.GetCurrentAccountUseCase
import com.elvivik.socialcloud.sdk.entity.core.user.UserEntity
import com.syvavia.ekosdk.internal.data.UserDatabase
import io.reactivex.rxjava3.core.Single

/**
 * The current account's user (a visitor's too, which has no public user id), as stored at login; it
 * waits until that user is stored.
 */
internal fun currentUser(): Single<UserEntity> {
    return GetCurrentAccountUseCase().execute()
        .flatMap { account ->
            UserDatabase.get().userDao().observeUser(account.userId)
                .filter { it.isNotEmpty() }
                .firstOrError()
        }
        .map { it[0] }
}

/**
 * The network id of the current account's user: the first segment of the user's path, e.g. "n1"
 * for "n1/user/u1".
 */
internal fun currentNetworkId(): Single<String> {
    return currentUser().map { it.path.substringBefore("/") }
}
