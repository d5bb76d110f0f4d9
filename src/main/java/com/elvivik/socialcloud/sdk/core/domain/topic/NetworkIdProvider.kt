package com.elvivik.socialcloud.sdk.core.domain.topic

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import io.reactivex.rxjava3.core.Single

/**
 * The network id of the logged-in user: the first segment of the user's path, e.g. "n1" for
 * "n1/user/u1". It is read from the user stored at login, so it waits until that user is stored.
 */
internal fun currentNetworkId(): Single<String> {
    return UserRepository()
        .observe(AmityCoreClient.getUserId())
        .firstOrError()
        .map { it.path.substringBefore("/") }
}
