/*
 * Models per-module notification settings for chat, social and video streaming, and builds
 * MODIFIER values that describe a change to one module. Each module's companion enable and disable
 * return a MODIFIER tagged with that module's name, and disable passes a null filter. MODIFIER's
 * init turns the sealed AmityRolesFilter into two role fields, and exactly one of them ends up
 * non-null.
 */
package com.elvivik.socialcloud.sdk.model.core.notification

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

sealed class AmityUserNotificationModule(
    val isEnabled: Boolean,
    val rolesFilter: AmityRolesFilter
) {

    class CHAT(isEnabled: Boolean, rolesFilter: AmityRolesFilter)
        : AmityUserNotificationModule(isEnabled, rolesFilter) {
        companion object {
            /**
             * With no filter, or with All, the MODIFIER's includedRoles becomes a default
             * AmityRoles(), which the init comment treats as including all roles.
             */
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(
                AmityUserNotificationModuleName.CHAT,
                true,
                rolesFilter
            )

            /**
             * A disabled module still gets includedRoles set to a default AmityRoles(), because
             * its null filter falls into the else branch.
             */
            fun disable() = MODIFIER(
                AmityUserNotificationModuleName.CHAT,
                false,
                null
            )
        }
    }

    class SOCIAL(isEnabled: Boolean,  rolesFilter: AmityRolesFilter)
        : AmityUserNotificationModule(isEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(
                AmityUserNotificationModuleName.SOCIAL,
                true,
                rolesFilter
            )

            fun disable() = MODIFIER(
                AmityUserNotificationModuleName.SOCIAL,
                false,
                null
            )
        }
    }

    class VIDEO_STREAMING(isEnabled: Boolean,  rolesFilter: AmityRolesFilter)
        : AmityUserNotificationModule(isEnabled, rolesFilter) {
        companion object {
            fun enable(rolesFilter: AmityRolesFilter? = null) = MODIFIER(
                AmityUserNotificationModuleName.VIDEO_STREAMING,
                true,
                rolesFilter
            )

            fun disable() = MODIFIER(
                AmityUserNotificationModuleName.VIDEO_STREAMING,
                false,
                null
            )
        }
    }

    class MODIFIER internal constructor(
        internal val moduleName: AmityUserNotificationModuleName,
        internal val isEnabled: Boolean,
        rolesFilter: AmityRolesFilter? = null
    ) {
        /**
         * ONLY fills includedRoles and NOT fills excludedRoles. Any other filter gives a default
         * includedRoles and leaves excludedRoles null.
         */
        internal val includedRoles: AmityRoles?
        internal val excludedRoles: AmityRoles?

        init {
            // The is checks smart-cast rolesFilter so that .roles can be read, while both All and
            // null reach else.
            when {
                rolesFilter is AmityRolesFilter.ONLY -> {
                    includedRoles = rolesFilter.roles
                    excludedRoles = null
                }
                rolesFilter is AmityRolesFilter.NOT -> {
                    includedRoles = null
                    excludedRoles = rolesFilter.roles
                }
                else -> {
                    // include all roles
                    includedRoles = AmityRoles()
                    excludedRoles = null
                }
            }
        }
    }

}
