/*
 * Shared bus for lists of live reactions. Late observers get no replay.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.model.core.reaction.live.AmityLiveReaction

object LiveReactionEventBus: BaseEventBus<List<AmityLiveReaction>>() {
}
