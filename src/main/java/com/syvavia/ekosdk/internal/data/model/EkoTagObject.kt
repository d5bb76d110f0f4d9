package com.syvavia.ekosdk.internal.data.model

/**
 * Base of the rows that tie one tag name to an owning object (a channel, a message).
 */
abstract class EkoTagObject {

    /**
     * Builds the tag row of one owner id and tag name.
     */
    interface EkoTagFactory<T : EkoTagObject> {
        fun create(id: String, tag: String): T
    }
}
