/*
 * Registers one instance of each MQTT event handler and indexes them by event name. An incoming
 * event can then be routed to its handler by looking up its name in the map.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

object MqttEventListeners {

    /**
     * A handler that is not listed here cannot be found through getMap.
     */
    private val listeners = listOf(
        ChannelBanned(),
        ChannelCreated(),
        ChannelDeleted(),
        ChannelJoined(),
        ChannelLeft(),
        ChannelMemberAdded(),
        ChannelMemberRemoved(),
        ChannelUnBanned(),
        ChannelUpdated(),
        ChannelSetMuted(),
        ChannelSetMutedUsers(),
        CommentCreated(),
        CommentDeleted(),
        CommentFlagged(),
        CommentReactionAdded(),
        CommentReactionRemoved(),
        CommentUnflagged(),
        CommentUpdated(),
        CommunityCreated(),
        CommunityDeleted(),
        CommunityJoined(),
        CommunityLeft(),
        CommunityUpdated(),
        CommunityUserAdded(),
        CommunityUserBanned(),
        CommunityUserRemoved(),
        CommunityUserUnbanned(),
        CommunityRoleAdded(),
        CommunityRoleRemoved(),
        PostApproved(),
        PostCreated(),
        PostDeclined(),
        PostDeleted(),
        PostFlagged(),
        PostReactionAdded(),
        PostReactionRemoved(),
        PostUnflagged(),
        PostUpdated(),
        UserFlagCleared(),
        UserFlagged(),
        UserUnflagged(),
        UserUpdated(),
        UserDeleted(),
        FollowAccepted(),
        FollowCanceled(),
        FollowCreated(),
        FollowDeclined(),
        FollowDeleted(),
        FollowRequested(),
        FollowUnfollowed(),
        MessageCreated(),
        MessageDeleted(),
        MessageFlagged(),
        MessageReactionAdded(),
        MessageReactionRemoved(),
        MessageUnFlagged(),
        MessageUpdated(),
        SubChannelCreated(),
        SubChannelUpdated(),
        SubChannelDeleted(),
        SubChannelMarkerUpdated(),
        MarkerMarkedMessage(),
        MarkerUpdated(),
        MarkerUserSync(),
        StoryCreated(),
        StoryDeleted(),
        StoryReactionAdded(),
        StoryReactionRemoved(),
        StreamStarted(),
        StreamStopped(),
        StreamFlagged(),
        StreamRecorded(),
        StreamTerminated(),
        LiveReactionCreated(),
        StreamViewerDidBan(),
        StreamViewerDidUnban(),
    )

    /**
     * Built once, from the list above, when the object is initialized.
     */
    private val listenerMap: Map<String, MqttEventListener<Any>> = generateListenerMap()

    private fun generateListenerMap(): MutableMap<String, MqttEventListener<Any>> {
        // associate keeps the last listener when two share an event name, so a duplicate name
        // replaces the earlier handler. The unchecked cast to MqttEventListener<Any> lets callers
        // invoke onEvent without knowing each DTO type. It holds because onEvent deserializes to
        // the listener's own type.
        return listeners.associate { it.eventName to (it as MqttEventListener<Any>) }.toMutableMap()
    }

    /**
     * Exposed as a read-only Map type, keyed by event names such as "post.created".
     */
    fun getMap(): Map<String, MqttEventListener<Any>> {
        return listenerMap
    }
}
