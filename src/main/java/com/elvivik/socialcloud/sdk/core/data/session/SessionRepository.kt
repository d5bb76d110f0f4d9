package com.elvivik.socialcloud.sdk.core.data.session

import co.elvivik.rxbridge.toRx2
import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.notification.device.DeviceNotificationRepository
import com.elvivik.socialcloud.sdk.core.data.user.UserQueryPersister
import com.elvivik.socialcloud.sdk.core.data.user.UserRepository
import com.elvivik.socialcloud.sdk.core.exception.EntityNotFoundException
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.model.core.user.UserUpdateOption
import com.elvivik.socialcloud.sdk.model.core.user.isVisitor
import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.github.davidmoten.rx2.RetryWhen
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Handles login for user and visitor accounts. It activates the local account, checks its access
 * token with the server, and re-registers the device for new tokens when that check fails. Each
 * call creates new local and remote data store instances instead of keeping them as fields.
 */
class SessionRepository : EkoObjectRepository() {
    /**
     * Fraction of a token's lifetime after which it counts as about to expire. For example, a
     * 100-second token issued at T gets aboutToExpireAt at T+80s when the clock difference is
     * zero.
     */
    val ABOUT_TO_EXPIRE_TRESHOLD = 0.8

    fun getActiveUserId(): String {
        return SessionLocalDataStore().getActiveUserId()
    }

    fun getVisitorDeviceId(): String {
        return SessionLocalDataStore().getVisitorDeviceId()
    }

    fun getActiveUserType(): AmityUserType = SessionLocalDataStore().getActiveUserType()

    fun login(
        userId: String,
        displayName: String?,
        authToken: String?,
        isLegacyVersion: Boolean
    ): Completable {
        // Local activation runs first, then the token is verified or renewed. The display name
        // update starts only after that completes, so a failed renewal skips it.
        return activateAccount(userId)
            .flatMapCompletable { renewTokenIfNeed(it, displayName, authToken, null, null, isLegacyVersion) }
            .doOnComplete { updateDisplayNameIfNeeded(userId, displayName) }
    }

    fun loginVisitor(
        displayName: String?,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?
    ): Completable {
        // Visitor login passes no authToken and uses the non-legacy path, so its expiry times come
        // from the server response.
        return activateVisitor().flatMapCompletable {
            renewTokenIfNeed(
                it,
                displayName,
                null,
                authSignature,
                authSignatureExpiresAt,
                false
            )
        }
    }

    fun logout(): Completable {
        // Only publishes an event. It does not clear stored data or revoke tokens itself.
        return Completable.fromAction { CoreClient.publishLogoutEvent() }
    }

    fun revokeAccessToken(): Single<Boolean> {
        return SessionRemoteDataStore().revokeAccessToken()
    }

    /**
     * Unregister user's registered devices and clear data
     */
    fun clearData(): Completable {
        // Devices are unregistered first. Local logout runs only if unregisterAll completes, so an
        // error there leaves the account stored.
        return DeviceNotificationRepository()
            .unregisterAll()
            .andThen(Completable.fromAction { SessionLocalDataStore().logoutAccount(SessionLocalDataStore().getActiveUserId()) }
                .subscribeOn(Schedulers.io()))
    }

    fun getCurrentAccount(): Single<EkoAccount> {
        return Single.create<EkoAccount> { emitter ->
            val account = SessionLocalDataStore().getCurrentAccount()
            // A missing current account is reported as EntityNotFoundException instead of being
            // emitted as null.
            account?.let { emitter.onSuccess(it) }
                ?: emitter.onError(EntityNotFoundException)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Picks visitor or device registration by account type and writes the returned tokens and
     * times onto the passed account in place. It then saves the account and persists the users and
     * files from the response.
     */
    fun renewToken(account: EkoAccount, displayName: String? = null, authToken: String?, authSignature: String?, authSignatureExpiresAt: DateTime?, isLegacyVersion: Boolean): Completable {
        return SessionLocalDataStore().getApiKey()
            .flatMapCompletable { key ->
                val registerDeviceSingle = if (account.isVisitor()) {
                    SessionRemoteDataStore().registerVisitor(
                        key.apiKey,
                        displayName,
                        account.deviceId,
                        authSignature,
                        authSignatureExpiresAt
                    )
                } else {
                    SessionRemoteDataStore().registerDevice(
                        key.apiKey,
                        account.userId,
                        displayName,
                        account.deviceId,
                        authToken,
                        isLegacyVersion
                    )
                }
                // Retries at most 3 times, with delays starting at 1s, growing by 1.5x and capped
                // at 10s. A global ban error is not retried. The single is bridged to RxJava 2 for
                // the retry helper and back to RxJava 3 afterwards.
                registerDeviceSingle
                    .toRx2()
                    .retryWhen(
                        RetryWhen.retryIf { AmityError.from(it) != AmityError.USER_IS_GLOBAL_BANNED }
                            .maxRetries(3)
                            .exponentialBackoff(1, 10, TimeUnit.SECONDS, 1.5)
                            .build()
                    )
                    .toRx3()
                    .flatMapCompletable { dto ->
                        account.refreshToken = dto.refreshToken
                        account.accessToken = dto.accessToken
                        // Legacy logins get a local one-year lifetime starting now, not the
                        // server's times.
                        if (isLegacyVersion) {
                            account.issuedAt = DateTime.now()
                            account.expiresAt =
                                DateTime.now().plus(Duration.standardDays(365))
                        } else {
                            account.issuedAt = dto.issuedAt
                            account.expiresAt = dto.expiresAt
                        }
                        // The token lifetime, minus the client-server clock difference, is scaled
                        // by the threshold. For example, issuedAt 0, expiresAt 3,600,000 ms and a
                        // difference of 0 give 2,880,000 ms, so aboutToExpireAt is 48 minutes
                        // after issue.
                        val tokenDuration =
                            (account.expiresAt.millis - account.issuedAt.millis - CoreClient.getMillisTimeDiff()) * ABOUT_TO_EXPIRE_TRESHOLD
                        val aboutToExpireIn = tokenDuration.toLong()
                        account.aboutToExpireAt = account.issuedAt.plus(aboutToExpireIn)

                        AmityLog.e(
                            "SSM3", "token renewed: account updated : \n " + "      expiresAt = " + account.expiresAt + " \n" + "aboutToExpireAt = " + account.aboutToExpireAt + "\n" + "       issuedAt = " + account.issuedAt + "\n" + "duration: = " + tokenDuration / 1000 + " sec "
                        )
                        // Null users or files in the response become empty lists, so the persister
                        // always receives non-null lists.
                        val dtoList = EkoUserListDto().apply {
                            users = dto.users ?: emptyList()
                            files = dto.files ?: emptyList()
                        }
                        // The account is saved first, and persisting users starts only after that
                        // update completes.
                        SessionLocalDataStore()
                            .updateAccount(account)
                            .andThen(UserQueryPersister().persist(dtoList))
                    }.doOnError {
                        // Any failure in registration, after retries run out, or in persistence
                        // logs out the local account with this userId.
                        SessionLocalDataStore().logoutAccount(account.userId)
                    }
            }
    }

    private fun activateAccount(userId: String): Single<EkoAccount> {
        // Wrapped in fromCallable on the io scheduler because the local store call is synchronous.
        return Single.fromCallable { SessionLocalDataStore().activateAccount(userId) }
            .subscribeOn(Schedulers.io())
    }

    private fun activateVisitor(): Single<EkoAccount> {
        return Single.fromCallable { SessionLocalDataStore().activateVisitorAccount() }
            .subscribeOn(Schedulers.io())
    }

    private fun renewTokenIfNeed(
        account: EkoAccount,
        displayName: String?,
        authToken: String?,
        authSignature: String?,
        authSignatureExpiresAt: DateTime?,
        isLegacyVersion: Boolean
    ): Completable {
        // Any verification failure except a global ban leads to a full renewal. A banned user gets
        // the error directly, so login fails without re-registering.
        return verifyCurrentAccessToken(account)
            .onErrorResumeNext {
                if (AmityError.from(it) == AmityError.USER_IS_GLOBAL_BANNED) {
                    Completable.error(it)
                } else {
                    renewToken(
                        account,
                        displayName,
                        authToken,
                        authSignature,
                        authSignatureExpiresAt,
                        isLegacyVersion
                    )
                }
            }
    }

    private fun verifyCurrentAccessToken(account: EkoAccount): Completable {
        return SessionLocalDataStore().getApiKey()
            .flatMapCompletable { key ->
                if (account.accessToken == null) {
                    Completable.error(
                        AmityException.create(
                            "accessToken not found",
                            null,
                            AmityError.UNAUTHORIZED_ERROR
                        )
                    )
                } else {
                    SessionRemoteDataStore().verifyAccessToken(key.apiKey)
                }
            }
    }

    private fun updateDisplayNameIfNeeded(userId: String, displayName: String?) {
        // Subscribed here and not returned, so login completes without waiting for it, and
        // onErrorComplete drops any error it hits.
        if (displayName != null) {
            UserRepository().observe(userId)
                .firstOrError()
                .flatMapCompletable {
                    // Takes the first emitted user value and skips the update when the name
                    // already matches.
                    if (it.displayName == displayName) return@flatMapCompletable Completable.complete()
                    UserRepository().updateUser(
                        userId,
                        UserUpdateOption(displayName)
                    ).ignoreElement()
                }.subscribeOn(Schedulers.io())
                .onErrorComplete() // ignore error
                .subscribe()
        }
    }

}
