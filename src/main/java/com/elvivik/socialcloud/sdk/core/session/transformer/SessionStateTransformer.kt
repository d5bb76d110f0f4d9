/*
 * Computes the next SessionState from the current state and an AppEvent, returning null when the
 * pair is not a listed transition. Branches are tried top to bottom, so the first match wins.
 */
package com.elvivik.socialcloud.sdk.core.session.transformer

import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState

internal object SessionStateTransformer {

    fun transform(currentSessionState: SessionState, appEvent: AppEvent): SessionState? {
        return when {
            // Launch with a user establishes only from NotLoggedIn; from any other state this
            // returns null.
            appEvent is AppEvent.AppLaunchWithUser && currentSessionState == SessionState.NotLoggedIn -> SessionState.Established
            appEvent is AppEvent.AppLaunchWithoutUser -> SessionState.NotLoggedIn
            // Logging in while Establishing or TokenExpired matches nothing and returns null.
            appEvent is AppEvent.LoggingIn &&
                    (currentSessionState == SessionState.NotLoggedIn ||
                            currentSessionState == SessionState.Established ||
                            currentSessionState is SessionState.Terminated) -> SessionState.Establishing
            appEvent is AppEvent.LoginSuccess && currentSessionState == SessionState.Establishing -> SessionState.Established
            appEvent is AppEvent.LoginFail && currentSessionState == SessionState.Establishing -> SessionState.NotLoggedIn
            // Like AppLaunchWithoutUser, this applies from any state, including NotLoggedIn
            // itself.
            appEvent is AppEvent.ManualLogout -> SessionState.NotLoggedIn
            appEvent is AppEvent.TokenRenewSuccess && currentSessionState == SessionState.TokenExpired -> SessionState.Established
            // From NotLoggedIn or Terminated this gives null, so an existing Terminated state
            // keeps its first error.
            appEvent is AppEvent.TerminationCodeReceive &&
                    (currentSessionState == SessionState.Established ||
                            currentSessionState == SessionState.TokenExpired ||
                            currentSessionState == SessionState.Establishing) -> SessionState.Terminated(appEvent.error)
            // Applies from any state, even NotLoggedIn or Terminated.
            appEvent is AppEvent.TokenExpire -> SessionState.TokenExpired
            else -> null
        }
    }
}
