package com.elvivik.socialcloud.sdk.core.domain.session

import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionLifeCycle
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Logs a user in (or, with no userId, a visitor) and drives the session through its events:
 * LoggingIn first, then LoginSuccess and an Establish of the logged-in account for the session
 * components, or LoginFail when the login fails.
 */
internal class LoginUseCase {

    fun execute(
        appEventBus: AppEventBus?,
        sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        userId: String?,
        displayName: String?,
        authToken: String?,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?,
        isLegacyVersion: Boolean
    ): Single<EkoAccount> {
        val login = Completable.defer {
            if (userId != null) {
                SessionRepository().login(userId, displayName, authToken, isLegacyVersion)
            } else {
                SessionRepository().loginVisitor(displayName, authSignature, authSignatureExpiresAt)
            }
        }
        return Completable.fromAction { appEventBus?.publish(AppEvent.LoggingIn) }
            .andThen(login)
            .andThen(GetCurrentAccountUseCase().execute())
            .doOnSuccess { account ->
                appEventBus?.publish(AppEvent.LoginSuccess)
                sessionLifeCycleEventBus?.publish(SessionLifeCycle.Establish(account))
            }
            .doOnError {
                appEventBus?.publish(AppEvent.LoginFail)
            }
    }
}
