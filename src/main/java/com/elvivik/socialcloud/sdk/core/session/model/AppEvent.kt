/*
 * Events that drive session state changes, passed with the current state to
 * SessionStateTransformer; only TerminationCodeReceive carries data, its error.
 */
package com.elvivik.socialcloud.sdk.core.session.model

import com.elvivik.socialcloud.sdk.model.core.error.AmityException

sealed class AppEvent {
    object TokenAboutToExpire : AppEvent()
    object TokenExpire : AppEvent()
    object AppLaunchWithUser : AppEvent()
    object AppLaunchWithoutUser : AppEvent()
    object LoggingIn : AppEvent()
    object LoginFail : AppEvent()
    object LoginSuccess : AppEvent()
    class TerminationCodeReceive(val error: AmityException) : AppEvent()
    object ManualLogout : AppEvent()
    object TokenRenewSuccess : AppEvent()

    /**
     * This and AppForeground have no branch in SessionStateTransformer, so they yield null there.
     */
    object SendNetworkRequest : AppEvent()
    object AppForeground : AppEvent()
}
