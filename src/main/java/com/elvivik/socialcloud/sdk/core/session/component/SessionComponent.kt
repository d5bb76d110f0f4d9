/*
 * Base class for session components that react to session events. Each subclass implements the
 * four hooks, and this class wires them to two event buses during construction. Lifecycle events
 * dispatch to establish, destroy, handleTokenExpire or onSessionStateChange. State events only
 * reach onSessionStateChange. Both paths then record the new state, so sessionState reflects the
 * latest one seen from either bus.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class SessionComponent(
    val sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    val sessionStateEventBus: SessionStateEventBus
) {

    /**
     * Starts as NotLoggedIn and is replaced by the state bus's current event when one exists, so a
     * component built mid-session starts from the live state.
     */
    private var compSessionState: SessionState = SessionState.NotLoggedIn

    /**
     * Runs before any subclass initializer, so subscriptions start as soon as the base constructor
     * finishes.
     */
    init {
        initSessionState()
        observeSessionLifeCycle()
        observeSessionState()
    }

    abstract fun onSessionStateChange(sessionState: SessionState)

    abstract fun establish(account: EkoAccount)

    abstract fun destroy()

    abstract fun handleTokenExpire()

    val sessionState: SessionState
        get() = compSessionState

    private fun initSessionState() {
        sessionStateEventBus.getCurrentEvent()?.run {
            compSessionState = this
        }
    }

    private fun observeSessionLifeCycle() {
        // An event equal to the previous one is dropped, so a repeated identical lifecycle event
        // does not call its hook twice.
        sessionLifeCycleEventBus.observe()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .doOnNext { sessionLifeCycle ->
                when (sessionLifeCycle) {
                    is SessionLifeCycle.Establish -> {
                        establish(sessionLifeCycle.account)
                    }

                    is SessionLifeCycle.Destroy -> {
                        destroy()
                    }

                    is SessionLifeCycle.HandleTokenExpire -> {
                        handleTokenExpire()
                    }

                    is SessionLifeCycle.StateChange -> {
                        onSessionStateChange(sessionLifeCycle.sessionState)
                        // The field is updated after the hook returns, so inside
                        // onSessionStateChange the sessionState getter still returns the previous
                        // state.
                        compSessionState = sessionLifeCycle.sessionState
                    }
                }
            }
            .subscribe()
    }

    private fun observeSessionState() {
        sessionStateEventBus.observe()
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .doOnNext { sessionState ->
                onSessionStateChange(sessionState)
                compSessionState = sessionState
            }
            .subscribe()
    }

}
