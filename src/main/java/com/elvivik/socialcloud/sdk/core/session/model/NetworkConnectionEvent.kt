/*
 * Two-valued network connectivity signal; both values are singletons compared by identity.
 */
package com.elvivik.socialcloud.sdk.core.session.model

sealed class NetworkConnectionEvent {
    object Connected : NetworkConnectionEvent()
    object Disconnected : NetworkConnectionEvent()
}
