/*
 * Detects when the access token is near or past expiry and reports it on the app event bus as
 * TokenAboutToExpire or TokenExpire, which renewal logic listens for. After establish, the current
 * account is checked whenever the session state becomes Established, whenever the app comes to the
 * foreground, and once a minute. All three subscriptions live in compositeDisposable. Destroy and
 * token expiry dispose it, stopping the checks until the next establish.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import android.util.Log
import com.elvivik.socialcloud.sdk.core.domain.session.GetCurrentAccountUseCase
import com.elvivik.socialcloud.sdk.core.session.TokenVerifier
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class TokenWatcherSessionComponent(
    private val appEventBus: AppEventBus,
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Replaced on each establish because a disposed CompositeDisposable immediately disposes
     * anything added to it afterwards.
     */
    var compositeDisposable = CompositeDisposable()

    override fun onSessionStateChange(sessionState: SessionState) {
        // Nothing to do
    }

    override fun establish(account: EkoAccount) {
        // Disposing first stops the watchers of any earlier session, so a repeated establish does
        // not run duplicate checks.
        disposeSubscription()
        compositeDisposable = CompositeDisposable()
        observeSessionState()
        observeAppEvent()
        startTokenWatcherInterval()
    }

    override fun destroy() {
        disposeSubscription()
    }

    override fun handleTokenExpire() {
        disposeSubscription()
    }

    private fun checkAccessTokenExpiration() {
        GetCurrentAccountUseCase().execute()
            .doOnSuccess { account ->
                val result = TokenVerifier.checkExpiration(account)
                Log.e("SSM3", "token verification result: $result")

                // Any other verification result publishes nothing.
                if (result == TokenVerifier.Result.ABOUT_TO_EXPIRE) {
                    appEventBus.publish(AppEvent.TokenAboutToExpire)
                } else if (result == TokenVerifier.Result.EXPIRED) {
                    appEventBus.publish(AppEvent.TokenExpire)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun observeSessionState() {
        sessionStateEventBus.observe()
            .doOnNext { sessionState ->
                if (sessionState == SessionState.Established) {
                    checkAccessTokenExpiration()
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun observeAppEvent() {
        appEventBus.observe()
            .filter { it is AppEvent.AppForeground }
            .doOnNext {
                checkAccessTokenExpiration()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun startTokenWatcherInterval() {
        // The interval emits its first tick one minute after subscription, not immediately.
        Flowable.interval(1, TimeUnit.MINUTES, Schedulers.io())
            .doOnNext {
                checkAccessTokenExpiration()
            }
            .subscribe()
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun disposeSubscription() {
        // Clearing after dispose is harmless but does not revive the container; only establish
        // creates a usable replacement.
        compositeDisposable.run {
            dispose()
            clear()
        }
    }

}
