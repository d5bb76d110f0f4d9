/*
 * Models the notification settings of one community as a sealed set of event types, each holding
 * an enabled flag, a network-level enabled flag and a roles filter. The event classes are not
 * built by callers directly. Instead, each one's companion offers enable and disable factories
 * that return a MODIFIER tagged with the matching AmityCommunityNotificationEventName. MODIFIER
 * turns the optional roles filter into an included-roles or excluded-roles value when it is built,
 * so whatever consumes it reads ready-made role sets rather than the filter itself.
 */
package com.elvivik.socialcloud.sdk.model.social.notification

import com.elvivik.socialcloud.sdk.model.core.notification.AmityRolesFilter
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

/**
 * The constructor values are exposed unchanged as read-only properties, and no subclass adds state
 * of its own, so every event type differs only by its class and its companion factories.
 */
sealed class AmityCommunityNotificationEvent(
    val isEnabled: Boolean,
    val isNetworkEnabled: Boolean,
    val rolesFilter: AmityRolesFilter
) {
    class POST_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            /**
             * With no filter, the MODIFIER built here falls into the else branch of its init, so
             * includedRoles becomes an empty AmityRoles and excludedRoles stays null.
             */
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.POST_CREATED, true, rolesFilter)

            /**
             * No filter is passed here, so the disable request also gets an empty includedRoles
             * next to isEnabled set to false.
             */
            fun disable() = MODIFIER(AmityCommunityNotificationEventName.POST_CREATED, false)
        }
    }

    class POST_REACTED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.POST_REACTED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.POST_REACTED, false)
        }
    }

    class COMMENT_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.COMMENT_CREATED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.COMMENT_CREATED, false)
        }
    }

    class COMMENT_REACTED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REACTED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REACTED, false)
        }
    }

    class COMMENT_REPLIED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REPLIED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.COMMENT_REPLIED, false)
        }
    }

    class STORY_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.STORY_CREATED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.STORY_CREATED, false)
        }
    }

    class STORY_REACTED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.STORY_REACTED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.STORY_REACTED, false)
        }
    }

    /**
     * This class is paired with the event name whose string value is "story-comment.created", so
     * the class name and the wire string do not match one to one.
     */
    class STORY_COMMENT_CREATED(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.STORY_COMMENT_CREATED, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.STORY_COMMENT_CREATED, false)
        }
    }

    /**
     * This class is paired with the event name whose string value is "video-streaming.didStart",
     * not one spelled like the class.
     */
    class LIVESTREAM_START(isEnabled: Boolean, isNetworkEnabled: Boolean, rolesFilter: AmityRolesFilter) : AmityCommunityNotificationEvent(isEnabled, isNetworkEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(AmityCommunityNotificationEventName.LIVESTREAM_START, true, rolesFilter)

            fun disable() = MODIFIER(AmityCommunityNotificationEventName.LIVESTREAM_START, false)
        }
    }

    /**
     * MODIFIER is the change request returned by every enable and disable factory. It holds a
     * target event name and state rather than a full event, and its fields can be read only inside
     * the module.
     */
    class MODIFIER(
        internal val eventName: AmityCommunityNotificationEventName,
        internal val isEnabled: Boolean,
        rolesFilter: AmityRolesFilter? = null
    ) {
        /**
         * The private setters mean that only init can assign these fields, so each role set is
         * fixed once the object is built.
         */
        internal var includedRoles: AmityRoles? = null
            private set
        internal var excludedRoles: AmityRoles? = null
            private set

        init {
            // Exactly one role field is set. For example, a NOT filter carrying roles r sets
            // excludedRoles to r and leaves includedRoles null, an ONLY filter does the reverse,
            // and a null filter sets includedRoles to an empty AmityRoles.
            when (rolesFilter) {
                is AmityRolesFilter.ONLY -> includedRoles = rolesFilter.roles
                is AmityRolesFilter.NOT -> excludedRoles = rolesFilter.roles
                else -> includedRoles = AmityRoles()
            }
        }
    }
}
