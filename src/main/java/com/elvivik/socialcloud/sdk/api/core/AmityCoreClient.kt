package com.elvivik.socialcloud.sdk.api.core

import android.content.Context
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import com.elvivik.socialcloud.sdk.api.core.file.AmityFileRepository
import com.elvivik.socialcloud.sdk.api.core.permission.AmityPermissionRepository
import com.elvivik.socialcloud.sdk.api.core.reaction.AmityLiveReactionRepository
import com.elvivik.socialcloud.sdk.api.core.reaction.AmityReactionRepository
import com.elvivik.socialcloud.sdk.api.core.session.AmitySessionEstablisher
import com.elvivik.socialcloud.sdk.api.core.session.AmityVisitorEstablisher
import com.elvivik.socialcloud.sdk.api.core.user.AmityUserRepository
import com.elvivik.socialcloud.sdk.core.CoreClient
import com.elvivik.socialcloud.sdk.core.data.session.SessionRepository
import com.elvivik.socialcloud.sdk.core.domain.ad.query.GetNetworkAdsUseCase
import com.elvivik.socialcloud.sdk.core.session.component.DatabaseSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.TokenRenewalSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.TokenWatcherSessionComponent
import com.elvivik.socialcloud.sdk.core.session.component.UserSettingSessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.AppEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.NetworkConnectionEventPublisher
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.AppEvent
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.core.session.transformer.SessionLifeCycleTransformer
import com.elvivik.socialcloud.sdk.core.session.transformer.SessionStateTransformer
import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqttClient
import com.elvivik.socialcloud.sdk.model.core.ad.AmityNetworkAds
import com.elvivik.socialcloud.sdk.model.core.content.AmityContentCheck
import com.elvivik.socialcloud.sdk.model.core.session.SessionHandler
import com.elvivik.socialcloud.sdk.model.core.user.AmityUserType
import com.elvivik.socialcloud.sdk.push.EkoPushContract
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import com.syvavia.ekosdk.internal.push.EkoPushContractImpl
import com.syvavia.ekosdk.internal.usecase.content.GetContentCheckUseCase
import com.syvavia.ekosdk.internal.util.AppContext
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The SDK's entry point. A host calls [setup] once (typically in Application.onCreate), then logs
 * a user in with `login(userId).build().submit()`, or a visitor with
 * `loginAsVisitor().build().submit()`.
 *
 * Setup opens the local databases, sets the server addresses and creates the session machinery:
 * the app events (login, logout, token expiry, ...) drive the session state, and each state change
 * drives the session components (database, token watching and renewal, user settings, the MQTT
 * connection and the core engines), which start on an established session and stop when it ends.
 */
object AmityCoreClient {

    private const val PROBE_WAIT_MILLIS = 10L
    private const val PROBE_ATTEMPTS = 500
    private const val RESUME_DELAY_MILLIS = 100L

    private val appEventBus = AppEventBus()
    private val sessionLifeCycleEventBus = SessionLifeCycleEventBus()
    private val sessionStateEventBus = SessionStateEventBus()

    private var sessionComponents: List<SessionComponent> = emptyList()
    private var tokenRenewalSessionComponent: TokenRenewalSessionComponent? = null
    private lateinit var pushContract: EkoPushContract

    /**
     * Sets the SDK up for the given API key and servers. The first call creates the session
     * machinery and, when an account is still logged in from an earlier run, resumes its session
     * at once; later calls only change the API key, the servers and the unread-count option.
     *
     * @param isUnreadCountEnabled whether unread counts and read markers of channels are kept
     *        (off unless asked for).
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun setup(
        context: Context,
        apiKey: String,
        endpoint: AmityEndpoint = AmityEndpoint.SG,
        isUnreadCountEnabled: Boolean = false
    ) {
        AppContext.init(context)
        EkoDatabase.init(context)
        UserDatabase.init(context)
        EkoEndpoint.setEndpoint(endpoint)

        // Stores the API key and reads the account left logged in, off the calling thread (which
        // may be the main thread).
        val storedAccount = Maybe
            .fromCallable<EkoAccount> {
                val database = EkoDatabase.get()
                database.apiKeyDao().insert(EkoApiKey(apiKey))
                database.accountDao().currentAccountNow?.takeIf { it.accessToken != null }
            }
            .subscribeOn(Schedulers.io())
            .blockingGet()

        if (sessionComponents.isNotEmpty()) {
            CoreClient.init(appEventBus, sessionLifeCycleEventBus, sessionStateEventBus, isUnreadCountEnabled)
            return
        }

        // The state is set before anything observes it, so every observer (each component reads
        // it when created) starts from it.
        sessionStateEventBus.publish(
            if (storedAccount != null) SessionState.Established else SessionState.NotLoggedIn
        )
        observeSessionLifeCycle()
        observeAppEvents(
            launchEvent = if (storedAccount != null) AppEvent.AppLaunchWithUser else AppEvent.AppLaunchWithoutUser
        )

        val coreEngines = CoreClient.init(
            appEventBus,
            sessionLifeCycleEventBus,
            sessionStateEventBus,
            isUnreadCountEnabled
        )

        val tokenRenewal = TokenRenewalSessionComponent(appEventBus, sessionLifeCycleEventBus, sessionStateEventBus)
        tokenRenewalSessionComponent = tokenRenewal
        sessionComponents = listOf(
            DatabaseSessionComponent(sessionLifeCycleEventBus, sessionStateEventBus),
            tokenRenewal,
            TokenWatcherSessionComponent(appEventBus, sessionLifeCycleEventBus, sessionStateEventBus),
            UserSettingSessionComponent(sessionLifeCycleEventBus, sessionStateEventBus),
            AmityMqttClient(sessionLifeCycleEventBus, sessionStateEventBus),
        ) + coreEngines

        NetworkConnectionEventPublisher.initPublisher(AppContext.get())
        pushContract = EkoPushContractImpl()

        // A session kept from an earlier run is resumed here, directly (the components have only
        // just been created and may not observe the lifecycle bus yet) and off the calling thread,
        // as establishing reads the database. The short delay lets the components' own
        // subscriptions, made on io threads when they were created, start first.
        storedAccount?.let { account ->
            val components = sessionComponents
            Completable.timer(RESUME_DELAY_MILLIS, TimeUnit.MILLISECONDS, Schedulers.io())
                .andThen(Completable.fromAction { components.forEach { it.establish(account) } })
                .subscribe()
        }
    }

    /**
     * Starts a login of [userId]: set the optional display name and auth token on the builder,
     * then `build().submit()`. The session is established when the returned Completable
     * completes. [sessionHandler] is asked to renew the access token when it is about to expire.
     */
    @JvmStatic
    @JvmOverloads
    fun login(userId: String, sessionHandler: SessionHandler? = null): AmitySessionEstablisher.Builder {
        tokenRenewalSessionComponent?.sessionHandler = sessionHandler
        return AmitySessionEstablisher.Builder(appEventBus, sessionLifeCycleEventBus, userId, false)
    }

    /**
     * Starts a login as a visitor (a user without an id, with read-only rights).
     */
    @JvmStatic
    @JvmOverloads
    fun loginAsVisitor(sessionHandler: SessionHandler? = null): AmityVisitorEstablisher.Builder {
        tokenRenewalSessionComponent?.sessionHandler = sessionHandler
        return AmityVisitorEstablisher.Builder(appEventBus, sessionLifeCycleEventBus)
    }

    /**
     * Ends the session: the components stop and the user's local data is cleared, then this
     * device is unregistered from push notifications and the account is logged out.
     */
    @JvmStatic
    fun logout(): Completable {
        val sessionRepository = SessionRepository()
        // The server revokes the session's token first; a failed revoke does not stop the logout.
        return sessionRepository.revokeAccessToken().ignoreElement().onErrorComplete()
            .andThen(sessionRepository.logout())
            .andThen(sessionRepository.clearData())
    }

    /**
     * The logged-in user's id; empty when no user (or a visitor) is logged in.
     */
    @JvmStatic
    fun getUserId(): String = SessionRepository().getActiveUserId()

    @JvmStatic
    fun getCurrentUserType(): AmityUserType = SessionRepository().getActiveUserType()

    @JvmStatic
    fun getCurrentSessionState(): SessionState =
        sessionStateEventBus.getCurrentEvent() ?: SessionState.NotLoggedIn

    /**
     * Emits the current session state, then every change.
     */
    @JvmStatic
    fun observeSessionState(): Flowable<SessionState> = sessionStateEventBus.observe()

    /**
     * The push service the first setup started: hand it the device's push token, and the device
     * is registered for the users that asked for push notifications.
     */
    @JvmStatic
    fun getPushContract(): EkoPushContract = pushContract

    @JvmStatic
    fun getNetworkAds(): Single<AmityNetworkAds> = GetNetworkAdsUseCase().execute()

    @JvmStatic
    fun getContentCheck(): Single<AmityContentCheck> = GetContentCheckUseCase().execute()

    @JvmStatic
    fun newPermissionRepository(): AmityPermissionRepository = AmityPermissionRepository()

    @JvmStatic
    fun newUserRepository(): AmityUserRepository = AmityUserRepository()

    @JvmStatic
    fun newReactionRepository(): AmityReactionRepository = AmityReactionRepository()

    @JvmStatic
    fun newFileRepository(): AmityFileRepository = AmityFileRepository()

    @JvmStatic
    fun newLiveReactionRepository(): AmityLiveReactionRepository = AmityLiveReactionRepository()

    /**
     * Each session state yields its lifecycle action (destroy, token expiry) for the components.
     */
    private fun observeSessionLifeCycle() {
        sessionStateEventBus.observe()
            .distinctUntilChanged()
            .subscribe { sessionState ->
                SessionLifeCycleTransformer.transform(sessionState)
                    ?.let { sessionLifeCycleEventBus.publish(it) }
            }
    }

    /**
     * Each app event moves the session state as the transformer says. The bus subscribes on an io
     * thread, so the launch event is published until this observer has seen it: after that no
     * event (a login right after setup) can be lost.
     */
    private fun observeAppEvents(launchEvent: AppEvent) {
        val isObserving = CountDownLatch(1)
        appEventBus.observe()
            .subscribe { appEvent ->
                isObserving.countDown()
                val currentState = sessionStateEventBus.getCurrentEvent() ?: SessionState.NotLoggedIn
                SessionStateTransformer.transform(currentState, appEvent)
                    ?.let { sessionStateEventBus.publish(it) }
            }
        var attempts = 0
        do {
            appEventBus.publish(launchEvent)
            attempts++
        } while (!isObserving.await(PROBE_WAIT_MILLIS, TimeUnit.MILLISECONDS) && attempts < PROBE_ATTEMPTS)
    }
}
