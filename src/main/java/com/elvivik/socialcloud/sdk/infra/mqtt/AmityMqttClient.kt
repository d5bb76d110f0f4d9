/*
 * Keeps one MQTT connection for the logged-in account and passes the broker's publishes to
 * registered event listeners. Establishing a session pushes the account into a relay that handles
 * connects one at a time. Any active client is disconnected first. A new client is then built from
 * the account's ids and token and connected with a persistent session. On success it becomes the
 * shared active client, gets a publish listener and is subscribed to a fixed topic list. The
 * active client and its subscription disposables live in the companion, so subscribe and
 * unsubscribe calls anywhere act on whichever client is current, and fail when there is none.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt

import co.elvivik.rxbridge.toRx3
import com.elvivik.socialcloud.sdk.core.session.component.SessionComponent
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionLifeCycleEventBus
import com.elvivik.socialcloud.sdk.core.session.eventbus.SessionStateEventBus
import com.elvivik.socialcloud.sdk.core.session.model.SessionState
import com.elvivik.socialcloud.sdk.infra.mqtt.listener.MqttEventListeners
import com.elvivik.socialcloud.sdk.infra.mqtt.payload.MqttPayload
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.model.core.error.AmityError
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.elvivik.socialcloud.sdk.model.core.events.AmityTopic
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import com.syvavia.ekosdk.internal.data.model.EkoAccount
import com.hivemq.client.mqtt.MqttClient
import com.hivemq.client.mqtt.MqttGlobalPublishFilter
import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3RxClient
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3ConnAckException
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAckReturnCode
import com.hivemq.client.mqtt.mqtt3.message.subscribe.Mqtt3Subscribe
import com.hivemq.client.mqtt.mqtt3.message.unsubscribe.Mqtt3Unsubscribe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each instance reacts to its own session events, but the client state it changes is held in the
 * companion, so every instance sees and replaces the same active client.
 */
internal class AmityMqttClient constructor(
    sessionLifeCycleEventBus: SessionLifeCycleEventBus,
    sessionStateEventBus: SessionStateEventBus,
) : SessionComponent(sessionLifeCycleEventBus, sessionStateEventBus) {

    /**
     * Each successful connect subscribes to these topics. A failure on one topic is only logged
     * and does not stop the others.
     */
    private val autoSubscribeTopics = listOf(
        AmityTopic.NETWORK(),
        AmityTopic.SMART_CHANNEL(),
        AmityTopic.SMART_MESSAGE_FEED(),
        AmityTopic.SMART_MESSAGE(),
        AmityTopic.USER_MARKER(),
        AmityTopic.LIVESTREAM(),
    )

    /**
     * Accounts from establish pass through here to the connect pipeline subscribed in init. An
     * account pushed while a connect is running waits in that pipeline's buffer.
     */
    private val connectRelay: PublishProcessor<EkoAccount> = PublishProcessor.create()

    init {
        // Connect requests run one at a time in arrival order (those made while one runs wait in a
        // buffer). A failed disconnect of the previous client is ignored, so the new account still
        // gets connected.
        connectRelay
            .onBackpressureBuffer()
            .concatMapCompletable {  newAccount ->
                activeClient
                    ?.let {
                        // obsoleteClient clears activeClient and the shared subscriptions as soon
                        // as it is called here, before its disconnect is subscribed, so the old
                        // client stops counting as active at once.
                        obsoleteClient(it)
                            .onErrorComplete()
                            .andThen(
                                connect(newAccount)
                                    .onErrorComplete()
                            )
                    }
                    ?: connect(newAccount)
                        .onErrorComplete()
            }
            .subscribeOn(Schedulers.io())
            .doOnError {
                // The inner Completables each end in onErrorComplete, so only an error raised
                // while one is being built reaches this log.
                AmityLog
                    .tag(TAG)
                    .e("Fail to connect with error: $it")
            }
            .subscribe()
    }

    /**
     * Pairs a library client with the identifier and account it was built for. The clientId is
     * what the listeners compare to decide whether a client is still the active one.
     */
    data class AuthenticatedMqttClient(
        val clientId: String,
        val account: EkoAccount,
        val mqttClient: Mqtt3RxClient,
    )

    /**
     * Only logs. The connect path reads the current state from sessionStateEventBus itself when a
     * connection completes.
     */
    override fun onSessionStateChange(sessionState: SessionState) {
        AmityLog
            .tag("SSM3")
            .e("mqtt session change: ${sessionState}")
    }

    override fun establish(account: EkoAccount) {
        AmityLog
            .tag("SSM3")
            .e("mqtt session establish: ${this.hashCode()}")
        // Returns at once. The connect runs later on an io thread, after any connect queued before
        // it.
        connectRelay.onNext(account)
    }

    /**
     * Drops the active client without waiting for the disconnect. A connect already queued in the
     * relay still runs afterwards.
     */
    override fun destroy() {
        activeClient?.let {
            obsoleteClient(it)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    /**
     * Same as destroy. Nothing here connects again, so a new connection comes only from a later
     * establish.
     */
    override fun handleTokenExpire() {
        activeClient?.let {
            obsoleteClient(it)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    /**
     * Unlike destroy, the caller subscribes to the result. activeClient and the subscriptions are
     * cleared when this is called, even if the Completable is never subscribed.
     */
    fun disconnect(): Completable {
        return activeClient
            ?.let { obsoleteClient(it) }
            ?: Completable.complete()
    }

    private fun connect(
        newAccount: EkoAccount,
    ): Completable {
        // The deviceId and userId make the identifier; the token does not affect it.
        val clientId = generateClientId(newAccount)
        // The broker username is the user's mid, read from the local user table when connect is
        // called. If there is no row for the userId, it is an empty string.
        val mqttUsername = UserDatabase
            .get()
            .userDao()
            .getByIdNow(newAccount.userId)
            ?.mid ?: ""
        // The access token is the password. Kotlin's toByteArray encodes it as UTF-8.
        val accessToken = newAccount
            .accessToken
            .toByteArray()

        // If building the client throws, connect completes without doing anything, so activeClient
        // stays as obsoleteClient left it.
        return try {
            initMqttClient(clientId, mqttUsername, accessToken)
        } catch (e: Exception) {
            null
        }
            ?.run {
                // cleanSession(false) with the stable clientId asks the broker to keep this
                // client's subscriptions and QoS 1 messages between connections. keepAlive is in
                // seconds. ignoreElement drops the ConnAck and keeps only completion or error.
                this.connectWith()
                    .cleanSession(false)
                    .keepAlive(60)
                    .applyConnect()
                    .ignoreElement()
                    .doOnSubscribe {
                        AmityLog
                            .tag(TAG)
                            .e("Connecting client: $clientId userId: ${newAccount.userId}")
                    }
                    .doOnComplete {
                        AmityLog
                            .tag(TAG)
                            .e("Connected client: $clientId userId: ${newAccount.userId}")
                        val authClient = AuthenticatedMqttClient(
                            clientId = clientId,
                            account = newAccount,
                            mqttClient = this,
                        )
                        // A session ended while this client connected (a logout right after login):
                        // it is dropped again, and does not subscribe for the account gone.
                        val state = sessionStateEventBus.getCurrentEvent()
                        if (state == SessionState.NotLoggedIn || state is SessionState.Terminated) {
                            obsoleteClient(authClient).onErrorComplete().subscribe()
                            return@doOnComplete
                        }
                        // The client counts as active only from here. Before this line, its own
                        // disconnected listener sees a different or empty activeClient.
                        activeClient = authClient

                        // The publish listener is attached before the topic subscriptions, and
                        // both disposables go into the shared composite that obsoleteClient
                        // clears.
                        addClientListeners(authClient)

                        autoSubscribe()
                    }
                    .doOnError {
                        // The error is logged here, then swallowed by onErrorComplete in the
                        // relay, so the next queued account can still connect.
                        AmityLog
                            .tag(TAG)
                            .e("Connection exception: ${it.message}")
                    }
                    .toRx3()
            } ?: Completable.complete()
    }

    /**
     * The client identifier joins the deviceId and the userId, so each account on a device has its
     * own identifier and its own persistent session at the broker.
     */
    private fun generateClientId(newAccount: EkoAccount): String {
        // For example, deviceId "d1" and userId "u7" give the identifier "d1_u7".
        return "${newAccount.deviceId}_${newAccount.userId}"
    }

    private fun initMqttClient(
        clientId: String,
        username: String,
        password: ByteArray,
    ): Mqtt3RxClient {
        // Connects over TLS to port 443 of the endpoint's MQTT host. With automatic reconnect on,
        // the library retries by itself after every drop until the disconnected listener turns
        // retrying off.
        return MqttClient
            .builder()
            .useMqttVersion3()
            .identifier(clientId)
            .serverHost(EkoEndpoint.getMqttUrl())
            .serverPort(443)
            .sslWithDefaultConfig()
            .simpleAuth()
            .username(username)
            .password(password)
            .applySimpleAuth()
            .automaticReconnectWithDefaultConfig()
            .addConnectedListener {
                AmityLog
                    .tag(TAG)
                    .e("mqtt connected")
            }
            .addDisconnectedListener { context ->
                val cause = context.cause

                // With no active client this stays false, so automatic reconnects continue. The
                // comparison uses clientId, so two clients of the same account on the same device
                // compare as the same client.
                val isNotActiveClient = activeClient?.let {
                    it.clientId != clientId
                } ?: false

                // Only these four CONNACK refusal codes count as a reason to stop. Other refusals,
                // and causes that are not a ConnAck exception, such as a lost network, leave
                // reconnecting on.
                val hasValidDisconnectReason = cause is Mqtt3ConnAckException &&
                    (
                        cause.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.IDENTIFIER_REJECTED ||
                            cause.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.UNSUPPORTED_PROTOCOL_VERSION ||
                            cause.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.BAD_USER_NAME_OR_PASSWORD ||
                            cause.mqttMessage.returnCode == Mqtt3ConnAckReturnCode.NOT_AUTHORIZED
                        )

                // Stop reconnecting when this client was replaced or the broker rejected the connection
                if (isNotActiveClient || hasValidDisconnectReason) {
                    // reconnect(false) cancels the automatic reconnect the library would otherwise
                    // schedule after this disconnect.
                    context.reconnector.reconnect(false)
                }

                AmityLog
                    .tag(TAG)
                    .e("mqtt disconnected || isNotActive: $isNotActiveClient || hasValidDisconnectReason: $hasValidDisconnectReason ")

                AmityLog
                    .tag(TAG)
                    .e("mqtt disconnected || cause: $cause")
            }
            .buildRx()
    }

    /**
     * Clears every disposable in the shared composite and sets activeClient to null when it is
     * called, whatever client is passed in. Only the disconnect of the given client waits until
     * the returned Completable is subscribed.
     */
    internal fun obsoleteClient(authClient: AuthenticatedMqttClient): Completable {
        subscriptions.clear()
        activeClient = null
        return authClient.mqttClient
            .disconnect()
            .toRx3()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                AmityLog
                    .tag(TAG)
                    .e("Disconnecting client: \" + ${authClient.clientId} + \" userId : \" + ${authClient.account.userId}")
            }
            .doOnComplete {
                AmityLog
                    .tag(TAG)
                    .e("Disconnected client: \" + ${authClient.clientId} + \" userId : \" + ${authClient.account.userId}")
            }
            .doOnError {
                AmityLog
                    .tag(TAG)
                    .e("Disconnect error: ${it.message}")
            }
    }

    /**
     * Receives every publish that reaches this client, whatever its topic. Topic filtering is done
     * by which topics were subscribed.
     */
    private fun createEventSubscription(authClient: AuthenticatedMqttClient): Disposable {
        return authClient.mqttClient
            .publishes(MqttGlobalPublishFilter.ALL)
            .toRx3()
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // A publish reaching a client that is no longer the active one is not dispatched.
                // Instead that client is disconnected.
                val isNotActiveClient = authClient.clientId != activeClient?.clientId
                if (isNotActiveClient) {
                    obsoleteClient(authClient)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                    return@doOnNext
                }

                try {
                    // Kotlin's String(ByteArray) decodes the payload as UTF-8.
                    val data = String(it.payloadAsBytes)
                    AmityLog.tag(TAG).d("received event: $data")
                    val event: MqttPayload = EkoGson.get().fromJson(data, MqttPayload::class.java)
                    // The eventType picks the listener. An unknown type or a payload with no data
                    // is dropped without error.
                    MqttEventListeners.getMap()[event.eventType]?.let { listener ->
                        event.data?.let { eventData -> listener.onEvent(eventData) }
                    }
                } catch (e: Exception) {
                    // Malformed events are ignored
                }
            }
            .doOnError { }
            .subscribe()
    }

    private fun addClientListeners(authClient: AuthenticatedMqttClient) {
        subscriptions.add(createEventSubscription(authClient))
    }

    private fun autoSubscribe() {
        // The subscriptions start together; they are not chained and not awaited.
        autoSubscribeTopics.forEach { topic ->
            subscriptions.add(
                subscribe(topic)
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        AmityLog
                            .tag(TAG)
                            .e("Failed to subscribe ${topic.nonce}")
                    }
                    .subscribe()
            )
        }
    }

    /**
     * This state is process-wide, shared by every AmityMqttClient instance and by callers of
     * subscribe and unsubscribe.
     */
    companion object {
        val TAG = "AmityMqtt"
        internal var activeClient: AuthenticatedMqttClient? = null
        private val subscriptions = CompositeDisposable()

        /**
         * generateTopic produces the topic string first. The client is looked up only afterwards,
         * so the request goes to whichever client is active at that moment, with QoS 1.
         */
        fun subscribe(mqttTopic: AmityTopic): Completable {
            return mqttTopic.generateTopic()
                .flatMapCompletable { topic ->
                    getCurrentClient()
                        .flatMapCompletable { client ->
                            client.subscribe(
                                Mqtt3Subscribe.builder()
                                    .topicFilter(topic)
                                    .qos(MqttQos.AT_LEAST_ONCE)
                                    .build()
                            )
                                .toRx3()
                                .doOnSuccess {
                                    AmityLog
                                        .tag(TAG)
                                        .d("Subscribed to $topic")
                                }
                                .onErrorResumeNext {
                                    // The library's error is replaced by a generic AmityException
                                    // with no cause, so callers cannot see why the broker refused.
                                    AmityLog
                                        .tag(TAG)
                                        .e("Failed to subscribe $topic")
                                    Single.error(
                                        AmityException.create(
                                            message = "Failed to subscribe",
                                            cause = null,
                                            error = AmityError.UNKNOWN,
                                        )
                                    )
                                }
                                .ignoreElement()
                        }
                }
        }

        /**
         * Unlike subscribe, errors from the library pass through unchanged. When there is no
         * active client it still fails with getCurrentClient's exception, whose message is "Failed
         * to subscribe".
         */
        fun unsubscribe(mqttTopic: AmityTopic): Completable {
            return mqttTopic.generateTopic()
                .flatMapCompletable { topic ->
                    getCurrentClient()
                        .flatMapCompletable { client ->
                            client.unsubscribe(
                                Mqtt3Unsubscribe.builder()
                                    .topicFilter(topic)
                                    .build()
                            )
                                .toRx3()
                        }
                }
        }

        /**
         * Reads activeClient when called, inside the topic's flatMap, so a client replaced after
         * this point is not seen by the pending request.
         */
        private fun getCurrentClient(): Single<Mqtt3RxClient> {
            return activeClient
                ?.mqttClient
                ?.let { Single.just(it) }
                ?: Single.error(
                    AmityException.create(
                        message = "Failed to subscribe",
                        cause = null,
                        error = AmityError.UNKNOWN,
                    )
                )
        }
    }
}
