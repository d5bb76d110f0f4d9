/*
 * Builds and submits a visitor login that carries no user id. It calls LoginUseCase the same way
 * AmitySessionEstablisher does, but adds an auth signature and its expiry. The Builder takes the
 * event buses up front and gathers the optional display name, token, signature and expiry. build
 * passes all but the token to the private constructor and sets the token on the new instance
 * afterwards.
 */
package com.elvivik.socialcloud.sdk.api.core.session

import com.elvivik.socialcloud.sdk.core.domain.session.LoginUseCase
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus

import io.reactivex.rxjava3.core.Completable

import org.joda.time.DateTime

class AmityVisitorEstablisher private constructor(
    private val appEventBus: AppEventBus?,
    private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?,
    private val displayName: String?,
    private val authSignature: String?,
    private val authSignatureExpiresAt: DateTime?
) {
    /**
     * This field is mutable and outside the constructor, so build must assign it after
     * construction. It stays null if the builder's authToken setter was never called.
     */
    private var authToken: String? = null

    /**
     * User id is passed as null and the legacy flag as false; only the display name, auth token,
     * signature and expiry vary. ignoreElement drops the login result, leaving completion or
     * error.
     */
    fun submit(): Completable {
        return LoginUseCase().execute(
            appEventBus,
            sessionLifeCycleEventBus,
            null,
            displayName,
            authToken,
            authSignature,
            authSignatureExpiresAt,
            false
        ).ignoreElement()
    }

    /**
     * Every optional value starts as null and is passed to LoginUseCase unchanged when it is not
     * set. A visitor establisher can therefore be built from the event buses alone.
     */
    class Builder(
        private val appEventBus: AppEventBus?,
        private val sessionLifeCycleEventBus: SessionLifeCycleEventBus?
    ) {
        private var displayName: String? = null
        private var authToken: String? = null
        private var authSignature: String? = null
        private var authSignatureExpiresAt: DateTime? = null

        fun displayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun authToken(authToken: String): Builder {
            this.authToken = authToken
            return this
        }

        fun authSignature(authSignature: String): Builder {
            this.authSignature = authSignature
            return this
        }

        fun authSignatureExpiresAt(authSignatureExpiresAt: DateTime): Builder {
            this.authSignatureExpiresAt = authSignatureExpiresAt
            return this
        }

        fun build(): AmityVisitorEstablisher {
            return AmityVisitorEstablisher(
                appEventBus, sessionLifeCycleEventBus,
                displayName, authSignature, authSignatureExpiresAt
            ).also { it.authToken = authToken }
        }
    }
}
