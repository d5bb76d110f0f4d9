/*
 * Broadcasts app-wide events to observers and flags a manual logout in CoreClient before that
 * event goes out.
 */
package com.elvivik.socialcloud.sdk.core.session.eventbus

import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.LogoutProcessState
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

class AppEventBus {

    private val eventPublisher = PublishSubject.create<AppEvent>()

    fun observe(): Flowable<AppEvent> =
        eventPublisher.toFlowable(BackpressureStrategy.BUFFER)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())

    fun publish(appEvent: AppEvent) {
        when (appEvent) {
            AppEvent.ManualLogout -> CoreClient.setLogoutProcessState(LogoutProcessState.LOGGING_OUT)
            else -> {}
        }
        eventPublisher.onNext(appEvent)
    }

}
