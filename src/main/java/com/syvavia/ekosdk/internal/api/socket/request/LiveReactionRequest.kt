/*
 * Mutable record of a named reaction on a referenced object and when it occurred.
 */
package com.syvavia.ekosdk.internal.api.socket.request

import org.joda.time.DateTime

internal data class LiveReactionRequest(
        var referenceType: String,
        var referencePublicId: String,
        var reactionName: String,
        var occurredAt: DateTime)
