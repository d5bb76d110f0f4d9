/*
 * Bus for session lifecycle changes, with no replay for observers that subscribe late.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class SessionLifeCycleEventBus {

    private val eventPublisher = PublishSubject.create<SessionLifeCycle>()

    fun observe(): Flowable<SessionLifeCycle> = eventPublisher.toFlowable(BackpressureStrategy.BUFFER)
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())

    fun publish(sessionLifeCycle: SessionLifeCycle) {
        eventPublisher.onNext(sessionLifeCycle)
    }

}
