/*
 * Maps a session state to the AmityException that a refused request fails with. States without an
 * error of their own get a fresh exception with a fixed message and matching AmityError code,
 * while a terminated session hands back the exception it already holds.
 */
package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException

/**
 * The error a request fails with when the session is not in a state that allows it.
 */
internal object SessionError {

    /**
     * The when has no else branch, so it compiles only while it covers every SessionState subtype,
     * and a new state must get its own case here.
     */
    fun fromState(sessionState: SessionState): AmityException {
        return when (sessionState) {
            is SessionState.NotLoggedIn ->
                AmityException.create("not logged in", null, AmityError.NOT_LOGGED_IN)
            is SessionState.Establishing ->
                AmityException.create("session is being established", null, AmityError.ESTABLISHING_ERROR)
            is SessionState.TokenExpired ->
                AmityException.create("access token expired", null, AmityError.TOKEN_EXPIRED)
            is SessionState.Terminated -> sessionState.amityException
            is SessionState.Established ->
                AmityException.create("session is established", null, AmityError.UNKNOWN)
        }
    }
}
