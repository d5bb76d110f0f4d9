package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.dto.social.story.StoryQueryDto
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.social.data.story.StoryLocalDataStore
import com.elvivik.socialcloud.sdk.social.data.story.StoryQueryPersister
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KClass

/**
 * Base of the story events: the payload is persisted on the io scheduler, and errors are logged.
 */
abstract class StoryEventListener : MqttEventListener<StoryQueryDto>() {
    override val type: KClass<StoryQueryDto>
        get() = StoryQueryDto::class

    override fun processEvent(dto: StoryQueryDto) {
        StoryQueryPersister()
            .persist(dto)
            .subscribeOn(Schedulers.io())
            .doOnError { AmityLog.e(it) }
            .subscribe()
    }

    /**
     * Only the first story decides: events for stories not stored locally are dropped, as is a
     * payload without stories.
     */
    override fun shouldProcessEvent(dto: StoryQueryDto): Boolean {
        return dto.stories?.firstOrNull()?.storyId?.let {
            StoryLocalDataStore().hasInLocal(it)
        } ?: false
    }
}
