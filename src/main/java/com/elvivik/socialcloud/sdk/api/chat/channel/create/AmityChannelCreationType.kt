package com.elvivik.socialcloud.sdk.api.chat.channel.create

/**
 * Holds the display name given to createChannel and passes it to whichever builder is picked.
 */
class AmityChannelCreationType internal constructor(private val displayName: String) {

    /**
     * Is used to define a new Amity Community channel of given properties
     * @return AmityCommunityChannelCreator.Builder used to define community channel creation properties
     */
    fun community(): AmityCommunityChannelCreator.Builder {
        return AmityCommunityChannelCreator.Builder(displayName)
    }

    /**
     * Is used to define a new Amity Live channel of given properties
     * @return AmityLiveChannelCreator.Builder used to define live channel creation properties
     */
    fun live(): AmityLiveChannelCreator.Builder {
        return AmityLiveChannelCreator.Builder(displayName)
    }

    /**
     * Is used to define a new Conversation channel with a single given user
     * @param userId represent a userId of channel creation
     * @return AmityConversationChannelCreator.Builder used to define conversation channel
     */
    fun conversation(userId: String): AmityConversationChannelCreator.Builder {
        // A single user is wrapped in a one-element set, so both overloads build the same way.
        return conversation(setOf(userId))
    }

    /**
     * Is used to define a new Conversation channel of multiple given users
     * @param userIds represent a set of userIds of channel creation
     * @return AmityConversationChannelCreator.Builder used to define conversation channel
     */
    fun conversation(userIds: Set<String>): AmityConversationChannelCreator.Builder {
        // Being a set, duplicate user IDs are dropped before reaching the builder.
        return AmityConversationChannelCreator.Builder(userIds, displayName)
    }

}
