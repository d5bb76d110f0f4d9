/*
 * States SessionStateTransformer moves between; singletons are matched with ==, while Terminated
 * is a class holding its cause, so it needs an is check.
 */
package com.elvivik.socialcloud.sdk.core.session.model

import com.elvivik.socialcloud.sdk.model.core.error.AmityException

sealed class SessionState {
    object NotLoggedIn : SessionState()
    object Establishing : SessionState()
    object Established : SessionState()
    object TokenExpired : SessionState()
    class Terminated(val amityException: AmityException) : SessionState()
}
