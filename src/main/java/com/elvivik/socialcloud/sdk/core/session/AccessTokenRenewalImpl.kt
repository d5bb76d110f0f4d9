package com.elvivik.socialcloud.sdk.core.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.domain.session.GetCurrentAccountUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.elvivik.socialcloud.sdk.model.core.session.AccessTokenRenewal
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One attempt to renew the current account's access token, handed to the host's SessionHandler.
 * The host calls [renew] (or [renewWithAuthToken] when its network needs an auth token), or
 * [unableToRetrieveAuthToken] when it cannot get one. After a successful renewal the session
 * components are established again with the renewed account, so they pick up the new token.
 * Once the attempt has finished or been invalidated, further calls do nothing.
 */
internal class AccessTokenRenewalImpl(
    @Suppress("UNUSED_PARAMETER") appEventBus: AppEventBus,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    private val onRenewTokenSuccess: () -> Unit,
    private val onRenewTokenFailed: (Throwable) -> Unit,
    private val onUnableToRetrieveAuthToken: () -> Unit
) : AccessTokenRenewal {

    private val isUsed = AtomicBoolean(false)
    private val isInvalidated = AtomicBoolean(false)

    override fun renew() {
        renewToken(null)
    }

    override fun renewWithAuthToken(authToken: String) {
        renewToken(authToken)
    }

    override fun unableToRetrieveAuthToken() {
        if (isInvalidated.get() || !isUsed.compareAndSet(false, true)) return
        onUnableToRetrieveAuthToken()
    }

    fun invalidate() {
        isInvalidated.set(true)
    }

    private fun renewToken(authToken: String?) {
        if (isInvalidated.get() || !isUsed.compareAndSet(false, true)) return
        GetCurrentAccountUseCase().execute()
            .flatMap { account ->
                SessionRepository()
                    .renewToken(account, null, authToken, null, null, false)
                    .andThen(GetCurrentAccountUseCase().execute())
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { renewedAccount ->
                    if (!isInvalidated.get()) {
                        onRenewTokenSuccess()
                        sessionLifeCycleEventBus.publish(SessionLifeCycle.Establish(renewedAccount))
                    }
                },
                { error ->
                    if (!isInvalidated.get()) {
                        onRenewTokenFailed(error)
                    }
                }
            )
    }
}
