/*
 * Persists MQTT user list events and then notifies the user repository of an update, only for
 * users already stored locally. Subclasses differ only in event name.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

internal abstract class UserEventListener : MqttEventListener<EkoUserListDto>() {
    override val type: KClass<EkoUserListDto> = EkoUserListDto::class

    override fun processEvent(dto: EkoUserListDto) {
        UserQueryPersister().persist(dto).andThen(
            Completable.defer {
                // Defer builds the notify call only after persisting succeeds; only the first user
                // is notified, and errors from either step are only logged.
                UserRepository().notifyUserUpdate(dto.users!!.first()!!.userId)
            }
        ).doOnError { AmityLog.e(it) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun shouldProcessEvent(dto: EkoUserListDto): Boolean {
        // A null users list or a null id skips the event.
        val userId = dto.users?.first()?.userId

        return userId?.let {
            UserRepository().hasInLocal(it)
        } ?: false
    }
}
