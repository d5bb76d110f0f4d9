/*
 * Actions derived from session state; SessionLifeCycleTransformer yields only HandleTokenExpire
 * and Destroy, while StateChange and Establish carry a state or account.
 */
package com.elvivik.socialcloud.sdk.core.session.model

import com.syvavia.ekosdk.internal.data.model.EkoAccount

sealed class SessionLifeCycle {
    class StateChange(val sessionState: SessionState) : SessionLifeCycle()
    class Establish(val account: EkoAccount) : SessionLifeCycle()
    object HandleTokenExpire : SessionLifeCycle()
    object Destroy : SessionLifeCycle()
}
