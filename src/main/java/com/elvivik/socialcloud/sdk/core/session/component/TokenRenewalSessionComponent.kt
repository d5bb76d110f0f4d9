/*
 * Coordinates access-token renewal. When the app event bus reports that a token has expired or is
 * about to expire, it creates one AccessTokenRenewalImpl at a time and hands it to the registered
 * SessionHandler. The renewal's callbacks decide the outcome: success publishes TokenRenewSuccess,
 * and ban or unauthorized errors publish a termination event. Other errors, or the third callback,
 * start a ten-minute cooldown. currentRenewal and lastFailedDateTime are the shared state that
 * gate every new attempt.
 */
package com.elvivik.socialcloud.sdk.core.session.component

import com.elvivik.socialcloud.sdk.core.session.AccessTokenRenewalImpl
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import org.joda.time.DateTime
import org.joda.time.Duration

internal class TokenRenewalSessionComponent(
    private val appEventBus: AppEventBus,
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * When null, a renewal is still created and stored but no one is asked to perform it. Further
     * attempts stay blocked until handleTokenExpire or a callback clears it.
     */
    var sessionHandler: SessionHandler? = null

    private var currentRenewal: AccessTokenRenewalImpl? = null

    /**
     * Starting 999 days in the past makes the ten-minute cooldown check pass on the first attempt.
     */
    private var lastFailedDateTime = DateTime.now().minus(Duration.standardDays(999))

    init {
        observeTokenEvent()
    }

    override fun onSessionStateChange(sessionState: SessionState) {
        // Nothing to do
    }

    override fun establish(account: EkoAccount) {
        // Nothing to do
    }

    override fun destroy() {
        // Nothing to do
    }

    override fun handleTokenExpire() {
        finishCurrentRenewal()
    }

    private fun observeTokenEvent() {
        appEventBus.observe()
            .filter { it is AppEvent.TokenExpire || it is AppEvent.TokenAboutToExpire }
            .doOnNext {
                initiateRenewalIfNeeded()
            }
            .subscribe()
    }

    private fun initiateRenewalIfNeeded() {
        if (!canInitiateRenewal()) return

        val renewal = AccessTokenRenewalImpl(
            appEventBus,
            sessionLifeCycleEventBus,
            {
                appEventBus.publish(AppEvent.TokenRenewSuccess)
                finishCurrentRenewal()
            },
            {
                val error = AmityException.fromThrowable(it)
                when (error.code) {
                    AmityError.USER_IS_GLOBAL_BANNED.code,
                    AmityError.UNAUTHORIZED_ERROR.code -> {
                        appEventBus.publish(AppEvent.TerminationCodeReceive(error))
                        finishCurrentRenewal()
                    }

                    else -> {
                        // Any other error counts as a failed attempt rather than a termination, so
                        // a new renewal becomes possible after the cooldown.
                        unableToRenewWithCurrentRenewal()
                    }
                }
            },
            {
                unableToRenewWithCurrentRenewal()
            }
        )
        // Stored before the handler is called. From here on, canInitiateRenewal rejects token
        // events until this renewal finishes or fails.
        initiateRenewal(renewal)

        sessionHandler?.sessionWillRenewAccessToken(renewal)
    }

    private fun initiateRenewal(renewal: AccessTokenRenewalImpl) {
        currentRenewal = renewal
    }

    private fun canInitiateRenewal(): Boolean {
        if (currentRenewal != null) return false
        val last = Duration.standardMinutes(10)
        // Example: a failure at minute 0 blocks new renewals until minute 10. A success or
        // termination pushes the timestamp far back, so no cooldown applies.
        if (DateTime.now().isBefore(lastFailedDateTime.plus(last))) return false

        return true
    }

    private fun unableToRenewWithCurrentRenewal() {
        currentRenewal?.invalidate()
        currentRenewal = null
        lastFailedDateTime = DateTime.now()
    }

    private fun finishCurrentRenewal() {
        currentRenewal?.invalidate()
        currentRenewal = null
        // Resets to the same distant past as the initial value, clearing any cooldown left by an
        // earlier failure.
        lastFailedDateTime = DateTime.now().minus(Duration.standardDays(999))
    }
}
