/*
 * Maps a session state to the lifecycle action it calls for, or null when no action is needed.
 */
package com.elvivik.socialcloud.sdk.core.session.transformer

import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.core.session.model.SessionState

internal object SessionLifeCycleTransformer {

    /**
     * Example: Terminated(error) gives Destroy and drops the error; Establishing and Established
     * give null, so callers must handle the no-action case.
     */
    fun transform(currentSessionState: SessionState): SessionLifeCycle? {
        return when {
            currentSessionState is SessionState.TokenExpired -> SessionLifeCycle.HandleTokenExpire
            currentSessionState is SessionState.Terminated -> SessionLifeCycle.Destroy
            currentSessionState is SessionState.NotLoggedIn -> SessionLifeCycle.Destroy
            else -> null
        }
    }
}
