package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Hands out Retrofit-made API interfaces. The Retrofit instance is built lazily against the
 * current [EkoEndpoint] HTTP address and rebuilt when that address changes; API instances are
 * cached per Retrofit.
 */
object AmityHttpClient {

    private class Client(val baseUrl: String, val retrofit: Retrofit) {
        val apis = ConcurrentHashMap<Class<*>, Any>()
    }

    @Volatile
    private var client: Client? = null

    /**
     * The API is created when the Single is subscribed, so the endpoint in use at that moment
     * applies.
     */
    fun <T : Any> get(api: KClass<T>): Single<T> {
        return Single.fromCallable { create(api.java) }
    }

    inline fun <reified T : Any> get(): Single<T> = get(T::class)

    private fun <T : Any> create(api: Class<T>): T {
        val current = currentClient()
        @Suppress("UNCHECKED_CAST")
        return current.apis.getOrPut(api) { current.retrofit.create(api) } as T
    }

    private fun currentClient(): Client {
        val baseUrl = baseUrl(EkoEndpoint.getHttpUrl())
        client?.takeIf { it.baseUrl == baseUrl }?.let { return it }
        synchronized(this) {
            client?.takeIf { it.baseUrl == baseUrl }?.let { return it }
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(AmityOkHttp.newBuilder().build())
                .addConverterFactory(GsonConverterFactory.create(EkoGson.get()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
            return Client(baseUrl, retrofit).also { client = it }
        }
    }

    // Retrofit resolves relative paths against the base URL only when it ends with a slash.
    private fun baseUrl(httpUrl: String): String {
        return if (httpUrl.endsWith("/")) httpUrl else "$httpUrl/"
    }
}
