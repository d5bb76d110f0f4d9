/*
 * Base for comment events: it accepts an event only when its comment is already stored locally,
 * and persists the payload asynchronously.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.comment.CommentEventPersister
import com.elvivik.socialcloud.sdk.social.data.comment.CommentLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

abstract class CommentEventListener : MqttEventListener<EkoCommentAndUserListDto>() {
    override val type: KClass<EkoCommentAndUserListDto>
        get() = EkoCommentAndUserListDto::class

    override fun processEvent(dto: EkoCommentAndUserListDto) {
        // The persist chain runs on the io scheduler without blocking the caller; errors are
        // logged.
        CommentEventPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    override fun shouldProcessEvent(dto: EkoCommentAndUserListDto): Boolean {
        // Only the first comment's id is checked; a null or empty comment list, or a null id,
        // gives false.
        return dto.comments?.firstOrNull()?.commentId?.let {
            CommentLocalDataStore().hasInLocal(it)
        } ?: false
    }
}
