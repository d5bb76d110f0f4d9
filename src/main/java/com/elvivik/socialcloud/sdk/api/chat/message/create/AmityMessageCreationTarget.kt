/*
 * Starting point for creating a message. The Builder takes a sub-channel ID and an optional parent
 * ID, and with() turns them into an AmityMessageCreationType that picks the message kind.
 */
package com.elvivik.socialcloud.sdk.api.chat.message.create

class AmityMessageCreationTarget {

    class Builder internal constructor(private val subChannelId: String) {

        private var parentId: String? = null

        /**
         * ID of the object that is being replied/commented.
         */
        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            return this
        }

        fun with(): AmityMessageCreationType {
            return AmityMessageCreationType(
                subChannelId = subChannelId,
                parentId = parentId
            )
        }
    }
}
