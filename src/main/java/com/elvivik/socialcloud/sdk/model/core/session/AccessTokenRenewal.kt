package com.elvivik.socialcloud.sdk.model.core.session

/**
 * One attempt to renew the current user's access token, handed to [SessionHandler]. The host
 * answers it exactly once: with [renew], with [renewWithAuthToken] when its network requires an
 * auth token, or with [unableToRetrieveAuthToken].
 */
interface AccessTokenRenewal {

    fun renew()

    fun renewWithAuthToken(authToken: String)

    fun unableToRetrieveAuthToken()
}
