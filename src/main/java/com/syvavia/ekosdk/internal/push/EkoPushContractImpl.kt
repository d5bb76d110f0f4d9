/*
 * Keeps the server's push registration for this device in step with the local database. It watches
 * the FCM and Baidu token tables, each account's push config and the current API key.
 * initPushService starts from the constructor and merges the two token streams into one pipeline.
 * For each change it picks one handler, which builds a register or unregister request and sends it
 * through the notification API. The public methods only write token rows or read the registered
 * flag, and the pipeline reacts to those writes.
 */
package com.syvavia.ekosdk.internal.push

import android.annotation.SuppressLint
import android.util.Pair
import com.elvivik.socialcloud.sdk.log.AmityLog
import com.elvivik.socialcloud.sdk.push.EkoPushContract
import com.syvavia.ekosdk.internal.api.AmityHttpClient
import com.syvavia.ekosdk.internal.api.EkoNotificationApi
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoApiKey
import com.syvavia.ekosdk.internal.data.model.EkoBaiduToken
import com.syvavia.ekosdk.internal.data.model.EkoFcmToken
import com.syvavia.ekosdk.internal.data.model.EkoPushConfig
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * All public operation to handle push notification
 */
internal class EkoPushContractImpl : EkoPushContract {

    /**
     * Log tag taken from the runtime class name, used by every request and response log line.
     */
    private val TAG = this.javaClass.name

    /**
     * The apiKey string is sent as the provider field of register requests only; unregister
     * requests carry no provider.
     */
    enum class Provider(val apiKey: String) {
        FCM("fcm"),
        BAIDU("baidu")
    }

    /**
     * Subscribing here means database changes are acted on as soon as an instance exists, with no
     * separate start call.
     */
    init {
        initPushService()
    }

    /**
     * The Disposable returned by subscribe is dropped, which is what the suppressed lint check
     * reports.
     */
    @SuppressLint("CheckResult")
    private fun initPushService() {
        // combineLatest emits only after every source has emitted, so each side is seeded with an
        // all-null placeholder. This lets one provider act alone. For example, if FCM emits token
        // T while Baidu never passes its filter, the pair is (T, placeholder) and reaches
        // handleFcmToken. skip(1) drops the placeholder-plus-placeholder pair. Because
        // onErrorComplete sits after flatMapCompletable, any error that escapes a handler
        // completes the whole subscription.
        Flowable.combineLatest(
            initFcm().startWithItem(TokenConfigAndApiKey(null, null, null)),
            initBaidu().startWithItem(TokenConfigAndApiKey(null, null, null)),
            { fcmConfig, baiduConfig -> Pair(fcmConfig, baiduConfig) }
        )
            .skip(1) // skip startWithItem result to move on with initial token from db
            .flatMapCompletable { configPair ->
                AmityLog.e("fcm: ${configPair.first.config?.state?.apiKey ?: "null"} token:${configPair.first.token?.token ?: "null"}")
                AmityLog.e("baidu: ${configPair.second.config?.state?.apiKey ?: "null"} token:${configPair.second.token?.token ?: "null"}")

                // Branch order: both tokens present goes to prioritizeFcmToken, an FCM token alone
                // goes to handleFcmToken, and any pair without an FCM token goes to
                // handleBaiduToken.
                when {
                    configPair.first.token != null && configPair.second.token != null -> {
                        prioritizeFcmToken(configPair.first, configPair.second)
                    }
                    configPair.first.token != null -> {
                        handleFcmToken(configPair.first)
                    }
                    else -> {
                        handleBaiduToken(configPair.second)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Emits a new triple whenever the token row, any push config or the API key changes.
     * distinctUntilChanged drops token rows that compare equal to the previous one, so repeated
     * identical DAO emissions do not trigger requests again.
     */
    private fun initFcm(): Flowable<TokenConfigAndApiKey<EkoFcmToken>> =
        Flowable.combineLatest<EkoFcmToken, EkoPushConfig, EkoApiKey, TokenConfigAndApiKey<EkoFcmToken>>(
            EkoDatabase.get().fcmTokenDao().getFcmToken().distinctUntilChanged { oldToken, newToken -> oldToken == newToken },
            getPushConfig(),
            getApiKey(),
            { token, config, apiKey -> TokenConfigAndApiKey(token, config, apiKey) }
        )

    /**
     * Same combination as initFcm, but triples pass only when the Baidu token row has both userId
     * and channelId. A row that lacks either one, such as before updateBaiduToken has filled them,
     * never reaches the pipeline.
     */
    private fun initBaidu(): Flowable<TokenConfigAndApiKey<EkoBaiduToken>> =
        Flowable.combineLatest<EkoBaiduToken, EkoPushConfig, EkoApiKey, TokenConfigAndApiKey<EkoBaiduToken>>(
            EkoDatabase.get().baiduTokenDao().getBaiduToken().distinctUntilChanged { oldToken, newToken -> oldToken == newToken },
            getPushConfig(),
            getApiKey(),
            { token, config, apiKey -> TokenConfigAndApiKey(token, config, apiKey) }
        ).filter { tokenConfigAndApiKey ->
            tokenConfigAndApiKey.token?.userId != null && tokenConfigAndApiKey.token?.channelId != null
        }

    /**
     * With both tokens present, FCM wins. When FCM is registered, Baidu is unregistered first and
     * FCM is registered second. Otherwise only FCM is unregistered, Baidu is left untouched, and
     * no push config is cleared.
     */
    private fun prioritizeFcmToken(
        fcmConfig: TokenConfigAndApiKey<EkoFcmToken>,
        baiduConfig: TokenConfigAndApiKey<EkoBaiduToken>
    ): Completable {
        // The registered check reads only the FCM side's config. The Baidu unregister request uses
        // the Baidu side's config, which may come from a different emission of the same
        // push-config stream.
        return if (EkoPushConfig.State.REGISTERED == fcmConfig.config?.state) {
            val fcmRequest =
                RegisterDeviceForPushNotificationRequest.create(
                    fcmConfig.config?.userId,
                    fcmConfig.config?.deviceId,
                    fcmConfig.token?.token!!,
                    Provider.FCM.apiKey
                )
            val baiduUnregisterRequest =
                UnregisterDeviceForPushNotificationRequest.create(
                    baiduConfig.config?.userId,
                    baiduConfig.config?.deviceId
                )

            // andThen subscribes to the FCM registration only after the Baidu unregister succeeds.
            // If the unregister fails, the registration is skipped and the outer onErrorComplete
            // swallows the error.
            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.unregisterNotificationToken(baiduConfig.apiKey!!.apiKey, baiduUnregisterRequest)
                }
                .ignoreElement()
                .andThen(
                    AmityHttpClient.get(EkoNotificationApi::class)
                        .flatMap { api ->
                            api.registerNotificationToken(fcmConfig.apiKey!!.apiKey, fcmRequest)
                        }
                        .doOnSuccess { response ->
                            AmityLog.tag(TAG).i(String.format("fcm response:%s", Gson().toJson(response)))
                        }
                        .ignoreElement()
                        .onErrorComplete()
                )
                .onErrorComplete()
        } else {
            // Unregister path, taken when the FCM config state is not REGISTERED.
            val fcmUnregisterRequest = UnregisterDeviceForPushNotificationRequest.create(
                fcmConfig.config!!.userId,
                fcmConfig.config!!.deviceId
            )

            AmityLog.tag(TAG).i(String.format("fcm un-registration request:%s", Gson().toJson(fcmUnregisterRequest)))

            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.unregisterNotificationToken(fcmConfig.apiKey!!.apiKey, fcmUnregisterRequest)
                }
                .doOnSuccess { response ->
                    AmityLog.tag(TAG).i(String.format("fcm response:%s", Gson().toJson(response)))
                }
                .ignoreElement()
                .onErrorComplete()
        }
    }

    /**
     * A REGISTERED config sends the FCM token with provider "fcm". Any other state unregisters the
     * device and then clears that user's unregistered push config.
     */
    private fun handleFcmToken(tokenConfigAndApiKey: TokenConfigAndApiKey<EkoFcmToken>): Completable {
        return if (EkoPushConfig.State.REGISTERED == tokenConfigAndApiKey.config!!.state) {
            val fcmRequest = RegisterDeviceForPushNotificationRequest.create(
                tokenConfigAndApiKey.config!!.userId,
                tokenConfigAndApiKey.config!!.deviceId,
                tokenConfigAndApiKey.token!!.token,
                Provider.FCM.apiKey
            )

            AmityLog.tag(TAG).i(String.format("fcm registration request:%s", Gson().toJson(fcmRequest)))
            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.registerNotificationToken(tokenConfigAndApiKey.apiKey!!.apiKey, fcmRequest)
                }
                .doOnSuccess { response ->
                    AmityLog.tag(TAG).i(String.format("fcm response:%s", Gson().toJson(response)))
                }
                .ignoreElement()
                .onErrorComplete()
        } else {
            // Copied into a local before the chain is built because TokenConfigAndApiKey has var
            // fields. The delayed database action therefore uses this emission's user.
            val userId = tokenConfigAndApiKey.config!!.userId
            val fcmUnregisterRequest = UnregisterDeviceForPushNotificationRequest.create(
                tokenConfigAndApiKey.config!!.userId,
                tokenConfigAndApiKey.config!!.deviceId
            )

            AmityLog.tag(TAG).i(String.format("fcm un-registration request:%s", Gson().toJson(fcmUnregisterRequest)))

            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.unregisterNotificationToken(tokenConfigAndApiKey.apiKey!!.apiKey, fcmUnregisterRequest)
                }
                .doOnSuccess { response ->
                    AmityLog.tag(TAG).i(String.format("fcm response:%s", Gson().toJson(response)))
                }
                .ignoreElement()
                .andThen(
                    Completable.fromAction {
                        // Runs only after the unregister call succeeds, since andThen is skipped
                        // on error. A failed call leaves the config row in place.
                        EkoDatabase.get().pushConfigDao()
                            .clearUnregisteredPushConfigForUser(userId)
                    }
                )
                .onErrorComplete()
        }
    }

    /**
     * Same register or unregister choice as handleFcmToken, but the token field carries a Gson
     * JSON string of token, userId and channelId. The unregister path does not clear the push
     * config.
     */
    private fun handleBaiduToken(tokenConfigAndApiKey: TokenConfigAndApiKey<EkoBaiduToken>): Completable {
        return if (EkoPushConfig.State.REGISTERED == tokenConfigAndApiKey.config!!.state) {
            val baiduRequest = RegisterDeviceForPushNotificationRequest.create(
                tokenConfigAndApiKey.config!!.userId,
                tokenConfigAndApiKey.config!!.deviceId,
                Gson().toJson(
                    RegisterDeviceForPushNotificationRequest.BaiduToken(
                        tokenConfigAndApiKey.token!!.token,
                        tokenConfigAndApiKey.token!!.userId,
                        tokenConfigAndApiKey.token!!.channelId
                    )
                ),
                Provider.BAIDU.apiKey
            )

            AmityLog.tag(TAG).i(String.format("baidu registration request:%s", Gson().toJson(baiduRequest)))

            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.registerNotificationToken(
                        tokenConfigAndApiKey.apiKey!!.apiKey,
                        baiduRequest
                    )
                }
                .doOnSuccess { response ->
                    AmityLog.tag(TAG).i(String.format("baidu response:%s", Gson().toJson(response)))
                }
                .ignoreElement()
                .onErrorComplete()
        } else {
            val baiduUnregisterRequest =
                UnregisterDeviceForPushNotificationRequest.create(
                    tokenConfigAndApiKey.config!!.userId,
                    tokenConfigAndApiKey.config!!.deviceId
                )

            AmityLog.tag(TAG).i(String.format("baidu un-registration request:%s", Gson().toJson(baiduUnregisterRequest)))

            AmityHttpClient.get(EkoNotificationApi::class)
                .flatMap { api ->
                    api.unregisterNotificationToken(
                        tokenConfigAndApiKey.apiKey!!.apiKey,
                        baiduUnregisterRequest
                    )
                }
                .doOnSuccess { response ->
                    AmityLog.tag(TAG).i(String.format("baidu response:%s", Gson().toJson(response)))
                }
                .ignoreElement()
                .onErrorComplete()
        }
    }

    /**
     * Stores a Baidu row with only the key set. The pipeline ignores it until updateBaiduToken
     * supplies userId and channelId.
     */
    override fun insertBaiduApiKey(apiKey: String): Completable {
        return Completable.fromAction {
            EkoDatabase.get().baiduTokenDao()
                .insertOrUpdate(
                    EkoBaiduToken(apiKey = apiKey)
                )
        }
    }

    /**
     * Nulls are passed straight to the DAO. The filter in initBaidu keeps a row out of the
     * pipeline while userId or channelId is null.
     */
    override fun updateBaiduToken(token: String?, userId: String?, channelId: String?): Completable {
        return Completable.fromAction {
            EkoDatabase.get().baiduTokenDao()
                .updateToken(token, userId, channelId)
        }
    }

    /**
     * The inserted row is picked up by initFcm's DAO stream, which drives registration.
     */
    override fun insertFcmToken(fcmToken: String): Completable {
        return Completable.fromAction {
            EkoDatabase.get().fcmTokenDao()
                .insert(EkoFcmToken(token = fcmToken))
        }
    }

    /**
     * Delegates directly to the push config DAO's stream.
     */
    override fun hasRegisteredConfig(): Flowable<Boolean> {
        return EkoDatabase.get().pushConfigDao().hasRegisteredConfig()
    }

    /**
     * Flattens each account list, subscribes to every userId once for the life of the stream, and
     * merges the per-user config streams. Configs from several users therefore interleave, and
     * combineLatest in the init methods keeps whichever arrived last.
     */
    private fun getPushConfig(): Flowable<EkoPushConfig> {
        return EkoDatabase.get().accountDao().getAll()
            .flatMapIterable { it }
            .distinct { it.userId }
            .flatMap {
                // Each user's config stream drops consecutive configs that compare equal.
                EkoDatabase.get().pushConfigDao().getPushConfig(it.userId)
                    .distinctUntilChanged { pushConfig -> pushConfig }
            }
    }

    companion object {
        /**
         * Stream of the current API key. Its latest value supplies the key passed with every
         * notification call.
         */
        private fun getApiKey(): Flowable<EkoApiKey> {
            return EkoDatabase.get().apiKeyDao().getCurrentApiKeyFlowable()
        }
    }

    /**
     * Carries one emission's token, config and key; all three are null only in the placeholder. As
     * an inner class, each instance keeps a reference to the enclosing EkoPushContractImpl.
     */
    inner class TokenConfigAndApiKey<TOKEN>(var token: TOKEN?, var config: EkoPushConfig?, var apiKey: EkoApiKey?)
}
