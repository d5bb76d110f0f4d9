package com.elvivik.socialcloud.sdk.model.core.session

/**
 * Implemented by the host to take part in the session: the SDK asks it to renew the access token
 * when the token has expired or is about to.
 */
interface SessionHandler {

    fun sessionWillRenewAccessToken(renewal: AccessTokenRenewal)
}
