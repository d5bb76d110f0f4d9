/*
 * Shared bus for marker events, including network connect and disconnect changes.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.MarkerEvent

internal object MarkerEventBus : BaseEventBus<MarkerEvent>() {}
