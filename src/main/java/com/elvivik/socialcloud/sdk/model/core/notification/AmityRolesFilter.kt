/*
 * Chooses which roles a notification module applies to: all roles, only the given roles, or every
 * role except them.
 */
package com.elvivik.socialcloud.sdk.model.core.notification

import com.elvivik.socialcloud.sdk.model.core.role.AmityRoles

sealed class AmityRolesFilter {
    object All : AmityRolesFilter()
    class ONLY(val roles: AmityRoles) : AmityRolesFilter()
    class NOT(val roles: AmityRoles) : AmityRolesFilter()
}
