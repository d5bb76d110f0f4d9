/*
 * Turns notification-setting DTOs for the user, channel and community levels into the SDK's public
 * settings objects. The user and community mappers walk the DTO's notifiable-event list, map each
 * entry's name to an enum, build one typed module or event for each known name and drop the rest.
 * The channel mapper keeps only the top-level switch. Both list mappers share mapRolesFilter to
 * turn each entry's role lists into a single filter.
 */
package com.syvavia.ekosdk.internal.mapper

import com.elvivik.socialcloud.sdk.model.chat.notification.AmityChannelNotificationSettings
import com.elvivik.socialcloud.sdk.model.core.notification.AmityRolesFilter
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModule
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationModuleName
import com.elvivik.socialcloud.sdk.model.core.notification.AmityUserNotificationSettings
import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEvent
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationEventName
import com.elvivik.socialcloud.sdk.model.social.notification.AmityCommunityNotificationSettings
import com.syvavia.ekosdk.internal.api.dto.EkoNotifiableEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto

/**
 * Maps the server's notification settings of each level to their public models.
 */
internal class EkoPushNotificationMapper {

    /**
     * Modules the SDK does not know are left out.
     */
    fun mapToUserNotificationSettings(dto: EkoPushNotificationModuleDto): AmityUserNotificationSettings {
        // mapNotNull keeps input order and removes the null results. For example, entries for
        // CHAT, a name that maps to UNKNOWN_MODULE, and SOCIAL become two modules, CHAT then
        // SOCIAL.
        val modules = dto.notifiableEvents.mapNotNull { module ->
            val rolesFilter = mapRolesFilter(module)
            // The when is used as a value, so Kotlin requires a branch for every enum constant. A
            // new module name constant fails to compile here until it gets a branch.
            when (AmityUserNotificationModuleName.enumOf(module.moduleName)) {
                AmityUserNotificationModuleName.CHAT ->
                    AmityUserNotificationModule.CHAT(module.isPushNotifiable, rolesFilter)
                AmityUserNotificationModuleName.SOCIAL ->
                    AmityUserNotificationModule.SOCIAL(module.isPushNotifiable, rolesFilter)
                AmityUserNotificationModuleName.VIDEO_STREAMING ->
                    AmityUserNotificationModule.VIDEO_STREAMING(module.isPushNotifiable, rolesFilter)
                AmityUserNotificationModuleName.UNKNOWN_MODULE -> null
            }
        }
        // The top-level isPushNotifiable is passed through as it is, separate from the per-module
        // flags.
        return AmityUserNotificationSettings(dto.isPushNotifiable, modules)
    }

    fun mapToChannelNotificationSettings(dto: EkoPushNotificationEventDto): AmityChannelNotificationSettings {
        // Only the top-level flag is read; any per-event entries in the DTO are not used at
        // channel level.
        return AmityChannelNotificationSettings(dto.isPushNotifiable)
    }

    /**
     * Events the SDK does not know are left out.
     */
    fun mapToCommunityNotificationSettings(dto: EkoPushNotificationEventDto): AmityCommunityNotificationSettings {
        val events = dto.notifiableEvents.mapNotNull { event ->
            val isEnabled = event.isPushNotifiable
            // Community events carry a network-level flag in addition to their own
            // isPushNotifiable, which user modules do not.
            val isNetworkEnabled = event.isNetworkEnabled
            val rolesFilter = mapRolesFilter(event)
            when (AmityCommunityNotificationEventName.enumOf(event.name)) {
                AmityCommunityNotificationEventName.POST_CREATED ->
                    AmityCommunityNotificationEvent.POST_CREATED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.POST_REACTED ->
                    AmityCommunityNotificationEvent.POST_REACTED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.COMMENT_CREATED ->
                    AmityCommunityNotificationEvent.COMMENT_CREATED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.COMMENT_REPLIED ->
                    AmityCommunityNotificationEvent.COMMENT_REPLIED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.COMMENT_REACTED ->
                    AmityCommunityNotificationEvent.COMMENT_REACTED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.STORY_CREATED ->
                    AmityCommunityNotificationEvent.STORY_CREATED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.STORY_REACTED ->
                    AmityCommunityNotificationEvent.STORY_REACTED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.STORY_COMMENT_CREATED ->
                    AmityCommunityNotificationEvent.STORY_COMMENT_CREATED(isEnabled, isNetworkEnabled, rolesFilter)
                AmityCommunityNotificationEventName.LIVESTREAM_START ->
                    AmityCommunityNotificationEvent.LIVESTREAM_START(isEnabled, isNetworkEnabled, rolesFilter)
                // Returning null drops the entry through mapNotNull, as at user level.
                AmityCommunityNotificationEventName.UNKNOWN_EVENT -> null
            }
        }
        return AmityCommunityNotificationSettings(dto.isPushNotifiable, events)
    }

    /**
     * Listened roles narrow the notifications to those roles, ignored roles exclude them; with
     * neither, every role notifies.
     */
    private fun mapRolesFilter(event: EkoNotifiableEventDto): AmityRolesFilter {
        // orEmpty turns a null list into an empty one, so a missing list and an empty list lead to
        // the same filter.
        val listenFromRoleIds = event.listenFromRoleIds.orEmpty()
        val ignoreFromRoleIds = event.ignoreFromRoleIds.orEmpty()
        return when {
            // Listened roles win when both lists are set. For example, listen ["moderator"] with
            // ignore ["guest"] gives ONLY(moderator), and the ignore list is dropped.
            listenFromRoleIds.isNotEmpty() -> AmityRolesFilter.ONLY(AmityRoles(listenFromRoleIds))
            ignoreFromRoleIds.isNotEmpty() -> AmityRolesFilter.NOT(AmityRoles(ignoreFromRoleIds))
            else -> AmityRolesFilter.All
        }
    }
}
