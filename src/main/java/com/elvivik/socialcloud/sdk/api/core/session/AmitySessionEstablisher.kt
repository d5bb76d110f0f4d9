/*
 * Builds a login request for a known user and runs it through LoginUseCase. The Builder takes the
 * event buses, user id and legacy flag up front and collects an optional display name and auth
 * token. build copies these into an immutable establisher whose submit starts the login.
 */
package com.elvivik.socialcloud.sdk.api.core.session

import com.elvivik.socialcloud.sdk.core.domain.session.LoginUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus

import io.reactivex.rxjava3.core.Completable

class AmitySessionEstablisher private constructor(
    private val appEventBus: AppEventBus?,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
    private val userId: String,
    private val displayName: String?,
    private val authToken: String?,
    private val isLegacyVersion: Boolean
) {

    /**
     * The two nulls fill the signature and expiry arguments that AmityVisitorEstablisher supplies.
     * ignoreElement discards the login result, so callers see only completion or the error.
     */
    fun submit(): Completable {
        return LoginUseCase().execute(
            appEventBus,
            sessionLifeCycleEventBus,
            userId,
            displayName,
            authToken,
            null,
            null,
            isLegacyVersion
        ).ignoreElement()
    }

    class Builder(
        private val appEventBus: AppEventBus?,
        private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
        private val userId: String,
        private val isLegacyVersion: Boolean
    ) {
        private var displayName: String? = null
        private var authToken: String? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun authToken(authToken: String): Builder {
            this.authToken = authToken
            return this
        }

        /**
         * Each call creates a new establisher from the builder's current values, so later setter
         * calls do not change one already built.
         */
        fun build(): AmitySessionEstablisher {
            return AmitySessionEstablisher(
                appEventBus, sessionLifeCycleEventBus,
                userId, displayName, authToken, isLegacyVersion
            )
        }
    }
}
