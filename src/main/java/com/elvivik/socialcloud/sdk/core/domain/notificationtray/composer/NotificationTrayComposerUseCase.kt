/*
 * Attaches actor users to a notification tray item in place and returns the same item, so callers
 * can use either reference.
 */
package com.elvivik.socialcloud.sdk.core.domain.notificationtray.composer

import com.elvivik.socialcloud.sdk.core.domain.ComposerUseCase
import com.elvivik.socialcloud.sdk.core.domain.user.UserGetUseCase
import com.elvivik.socialcloud.sdk.model.core.notificationtray.AmityNotificationTrayItem
import com.elvivik.socialcloud.sdk.model.core.user.AmityUser

internal class NotificationTrayComposerUseCase (): ComposerUseCase() {

    fun execute(notiTrayItem: AmityNotificationTrayItem): AmityNotificationTrayItem {
        addActorUser(notiTrayItem)

        return notiTrayItem
    }

    private fun addActorUser(notiTrayItem: AmityNotificationTrayItem) {
        // Each actor's publicId is looked up through a new UserGetUseCase. mapNotNull drops
        // lookups that return null, so actorUsers can be shorter than actors; for example, three
        // actors with one unknown user give two users. If actors is null, actorUsers becomes null.
        val userList: List<AmityUser?>? = notiTrayItem.actors?.mapNotNull {
            UserGetUseCase().execute(it.publicId)
        }
        notiTrayItem.apply {
            actorUsers = userList
        }
    }
}
