/*
 * Shared base for post events. It deserializes into EkoPostQueryDto and persists it in the
 * background with errors logged. By default it acts only on posts already held locally.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.post.PostEventPersister
import com.elvivik.socialcloud.sdk.social.data.post.PostLocalDataStore
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

abstract class PostEventListener : MqttEventListener<EkoPostQueryDto>() {
    override val type: KClass<EkoPostQueryDto>
        get() = EkoPostQueryDto::class

    override fun processEvent(dto: EkoPostQueryDto) {
        PostEventPersister().persist(dto).subscribeOn(Schedulers.io()).doOnError { AmityLog.e(it) }.subscribe()
    }

    override fun shouldProcessEvent(dto: EkoPostQueryDto): Boolean {
        // Only the first post's ID is checked; a null posts list or a null ID yields false, and
        // the event is dropped.
        return dto.posts?.first()?.postId?.let { PostLocalDataStore().hasInLocal(it) } ?: false
    }
}
