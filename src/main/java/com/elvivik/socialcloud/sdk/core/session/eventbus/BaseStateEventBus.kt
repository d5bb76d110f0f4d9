/*
 * Bus that remembers the latest published value and replays it to each new observer before live
 * events.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

open class BaseStateEventBus<T : Any> {

    private val eventPublisher = PublishProcessor.create<T>()

    private var currentEvent: T? = null

    fun observe(): Flowable<T> {

        // The value is read when observe runs, not at subscribe time. Before any publish, new
        // observers get live events only.
        val switchFlowable = currentEvent?.let {
            eventPublisher.startWithItem(it)
        }

        return switchFlowable ?: eventPublisher
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
    }

    fun publish(event: T) {
        currentEvent = event
        eventPublisher.onNext(event)
    }

    fun getCurrentEvent(): T? {
        return currentEvent
    }
}
