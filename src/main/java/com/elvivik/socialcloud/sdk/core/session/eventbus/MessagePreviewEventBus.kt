/*
 * Shared bus for message preview events. Late observers get no replay.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.MessagePreviewEvent

internal object MessagePreviewEventBus: BaseEventBus<MessagePreviewEvent>() {
}
