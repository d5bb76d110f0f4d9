/*
 * Generic bus that passes each published event only to observers already subscribed, with no
 * replay.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

open class BaseEventBus<T : Any> {

    private val eventPublisher = PublishProcessor.create<T>()

    open fun observe(): Flowable<T> =
        eventPublisher
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())

    open fun publish(event: T) {
        eventPublisher.onNext(event)
    }
}
