/*
 * Shared network state bus. New observers first receive the latest connection state.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.NetworkConnectionEvent

object NetworkConnectionEventBus: BaseStateEventBus<NetworkConnectionEvent>()
