/*
 * Models realtime subscription topics as a closed set of variants, each holding the model or ids
 * it targets and producing its topic string through its own generator use case. Identity comes
 * from a key joining a fixed per-variant nonce, an id and an event name, not from the generated
 * string, so topics can be compared or used in sets and maps without generating anything. Variants
 * without an event scope pass an empty string. Variants built with no model take the current
 * user's id from AmityCoreClient when constructed.
 */
package com.elvivik.socialcloud.sdk.model.core.events

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.core.domain.topic.ChannelTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.CommentTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.CommunityTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.FollowTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.LiveStreamTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.MessageTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.NetworkTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.PostTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.SmartChannelTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.SmartMessageFeedTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.SmartMessageTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.StoryTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.SubChannelMarkerTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.SubChannelTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.UserMarkerTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.core.domain.topic.UserTopicGeneratorUseCase
import com.elvivik.socialcloud.sdk.model.chat.channel.AmityChannel
import com.elvivik.socialcloud.sdk.model.chat.message.AmityMessage
import com.elvivik.socialcloud.sdk.model.chat.subchannel.AmitySubChannel
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser
import com.elvivik.socialcloud.sdk.model.social.comment.AmityComment
import com.elvivik.socialcloud.sdk.model.social.community.AmityCommunity
import com.elvivik.socialcloud.sdk.model.social.post.AmityPost
import com.elvivik.socialcloud.sdk.model.social.story.AmityStory
import io.reactivex.rxjava3.core.Single

/**
 * The private constructor means only the nested variants can extend this class, and each passes
 * its own literal nonce.
 */
sealed class AmityTopic private constructor(internal val nonce: String, private val id: String, private val events: String) {

    /**
     * Internal, so only code in this module can produce the topic string; every variant creates a
     * new generator use case on each call.
     */
    internal abstract fun generateTopic(): Single<String>

    /**
     * Concatenates the three parts with no separator; for example a USER topic for user "u1" with
     * AmityUserEvents.POSTS has the key "useru1POSTS".
     */
    private val key: String get() = "$nonce$id$events"

    /**
     * Equality checks only the key; the variant's type counts only through its nonce, which
     * differs per variant.
     */
    override fun equals(other: Any?): Boolean = (other is AmityTopic && other.key == key)

    /**
     * Hashes the same key as equals, so equal topics land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * Only the community id and the event name enter the key; the generator receives the full
     * community and events objects.
     */
    class COMMUNITY constructor(val community: AmityCommunity, val events: AmityCommunityEvents) : AmityTopic(nonce = "community", id = community.communityId, events = events.name) {
        override fun generateTopic(): Single<String> {
            return CommunityTopicGeneratorUseCase().execute(community, events)
        }
    }

    /**
     * Same shape as COMMUNITY: the comment id and the event name form the key.
     */
    class COMMENT constructor(val comment: AmityComment, val events: AmityCommentEvents) : AmityTopic("comment", comment.getCommentId(), events.name) {
        override fun generateTopic(): Single<String> {
            return CommentTopicGeneratorUseCase().execute(comment, events)
        }
    }

    class USER constructor(val user: AmityUser, val events: AmityUserEvents) : AmityTopic(nonce = "user", id = user.userId, events = events.name) {
        override fun generateTopic(): Single<String> {
            return UserTopicGeneratorUseCase().execute(user, events)
        }
    }

    class POST constructor(val post: AmityPost, val events: AmityPostEvents) : AmityTopic("post", post.getPostId(), events.name) {
        override fun generateTopic(): Single<String> {
            return PostTopicGeneratorUseCase().execute(post, events)
        }
    }

    /**
     * Has no event scope, so the events part of the key is empty and the key is "story" followed
     * by the story id.
     */
    class STORY constructor(val story: AmityStory) : AmityTopic("story", story.storyId, "") {
        override fun generateTopic(): Single<String> {
            return StoryTopicGeneratorUseCase().execute(story)
        }
    }

    /**
     * The user id is read once, at construction, so this topic's identity stays tied to the user
     * who was current at that moment.
     */
    class FOLLOW constructor(val events: AmityFollowEvents) : AmityTopic("follow", AmityCoreClient.getUserId(), events.name) {
        override fun generateTopic(): Single<String> {
            return FollowTopicGeneratorUseCase().execute(events)
        }
    }

    class CHANNEL constructor(val channel: AmityChannel) : AmityTopic("channel", channel.channelId, "") {
        override fun generateTopic(): Single<String> {
            return ChannelTopicGeneratorUseCase().execute(channel)
        }
    }

    class SUB_CHANNEL constructor(val subChannel: AmitySubChannel) : AmityTopic("sub_channel", subChannel.subChannelId, "") {
        override fun generateTopic(): Single<String> {
            return SubChannelTopicGeneratorUseCase().execute(subChannel)
        }
    }

    class MESSAGE constructor(val message: AmityMessage) : AmityTopic("message", message.getMessageId(), "") {
        override fun generateTopic(): Single<String> {
            return MessageTopicGeneratorUseCase().execute(message)
        }
    }

    /**
     * Takes no arguments, so every instance built while the same user id is current has the same
     * key and compares equal.
     */
    class NETWORK constructor() : AmityTopic("network", AmityCoreClient.getUserId(), "") {
        override fun generateTopic(): Single<String> {
            return NetworkTopicGeneratorUseCase().execute()
        }
    }

    class SMART_CHANNEL constructor() : AmityTopic("smart_channel", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return SmartChannelTopicGeneratorUseCase().execute()
        }
    }

    class SMART_MESSAGE constructor() : AmityTopic("smart_message", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return SmartMessageTopicGeneratorUseCase().execute()
        }
    }

    class SMART_MESSAGE_FEED constructor() : AmityTopic("smart_message_feed", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return SmartMessageFeedTopicGeneratorUseCase().execute()
        }
    }

    /**
     * The key uses the current user id, not the two ids given here; those ids only reach the
     * generator.
     */
    class SUB_CHANNEL_MARKER constructor(val subChannelId: String, val channelId: String) : AmityTopic("sub_channel_marker", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return SubChannelMarkerTopicGeneratorUseCase().execute(subChannelId, channelId)
        }
    }

    class LIVESTREAM constructor() : AmityTopic("livestream", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return LiveStreamTopicGeneratorUseCase().execute()
        }
    }

    class USER_MARKER constructor() : AmityTopic("user_marker", AmityCoreClient.getUserId(), ""){
        override fun generateTopic(): Single<String> {
            return UserMarkerTopicGeneratorUseCase().execute()
        }
    }
}
