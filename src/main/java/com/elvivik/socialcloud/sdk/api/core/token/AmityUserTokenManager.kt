/*
 * Creates user tokens for a fixed API key and endpoint by delegating to CreateAmityTokenUseCase
 * with the caller's user id and optional name and secure token.
 */
package com.elvivik.socialcloud.sdk.api.core.token

import co.elvivik.rxbridge.toRx2

import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.core.domain.token.CreateAmityTokenUseCase
import com.elvivik.socialcloud.sdk.model.core.session.AmityUserToken

import io.reactivex.Single

class AmityUserTokenManager(private val apiKey: String, private val endpoint: AmityEndpoint) {

    fun createUserToken(
        userId: String,
        displayName: String? = null,
        secureToken: String? = null
    ): Single<AmityUserToken> {
        // The declared return type is the RxJava 2 Single from io.reactivex, so the use case
        // result is converted with toRx2.
        return CreateAmityTokenUseCase().execute(endpoint, apiKey, userId, displayName, secureToken)
            .toRx2()
    }

    private fun refreshToken() {
    }

    private fun revokeToken() {

    }

}
