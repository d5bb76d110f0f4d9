package com.elvivik.socialcloud.sdk.push

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Stores the push tokens the host receives from its push providers; the implementation registers
 * them with the server for the logged-in user.
 */
interface EkoPushContract {

    fun insertBaiduApiKey(apiKey: String): Completable

    fun updateBaiduToken(token: String?, userId: String?, channelId: String?): Completable

    fun insertFcmToken(fcmToken: String): Completable

    fun hasRegisteredConfig(): Flowable<Boolean>
}
