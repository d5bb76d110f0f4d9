/*
 * Stores one query response locally in a fixed order: tray items, then users, then files, each
 * converted from DTOs to entities first. andThen starts a step only after the previous one
 * completes, so an error stops the later saves.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.elvivik.socialcloud.sdk.common.QueryPersister
import com.elvivik.socialcloud.sdk.core.data.file.FileEntityMapper
import com.elvivik.socialcloud.sdk.core.data.file.FileLocalDataStore
import com.elvivik.socialcloud.sdk.core.data.user.UserEntityMapper
import com.elvivik.socialcloud.sdk.core.data.user.UserLocalDataStore
import com.elvivik.socialcloud.sdk.dto.core.notificationtray.NotificationTrayQueryDto
import io.reactivex.rxjava3.core.Completable

class NotificationTrayQueryPersister : QueryPersister<NotificationTrayQueryDto>() {

    override fun persist(dto: NotificationTrayQueryDto): Completable {
        // All three mapper calls run as soon as persist is called, not at subscription. Null item
        // and user lists become empty lists, while files are passed on as they are.
        return NotificationTrayLocalDataStore()
            .saveNotificationTrayItems(
                NotificationTrayItemEntityMapper().map(
                    dto.notificationTrayItems ?: emptyList()
                )
            )
            .andThen(
                UserLocalDataStore().saveUsers(
                    UserEntityMapper().map(
                        dto.users ?: emptyList()
                    )
                )
            )
            .andThen(
                FileLocalDataStore().saveFiles(
                    FileEntityMapper().map(
                        dto.files
                    )
                )
            )
    }
}
