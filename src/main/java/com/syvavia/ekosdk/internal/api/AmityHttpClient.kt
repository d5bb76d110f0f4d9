package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.model.core.error.AmityException
import com.syvavia.ekosdk.internal.data.converter.EkoGson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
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
                .addCallAdapterFactory(AmityErrorCallAdapterFactory())
                .build()
            return Client(baseUrl, retrofit).also { client = it }
        }
    }

    // Retrofit resolves relative paths against the base URL only when it ends with a slash.
    private fun baseUrl(httpUrl: String): String {
        return if (httpUrl.endsWith("/")) httpUrl else "$httpUrl/"
    }

    /**
     * The RxJava 3 adapters, with every failure of a call handed on as an [AmityException]: the
     * server's error code for an HTTP error, a connection error for a network failure.
     */
    private class AmityErrorCallAdapterFactory : CallAdapter.Factory() {
        private val rxJava = RxJava3CallAdapterFactory.create()

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            @Suppress("UNCHECKED_CAST")
            val adapter = rxJava.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = adapter.responseType()

                @Suppress("UNCHECKED_CAST")
                override fun adapt(call: Call<Any>): Any = when (val calls = adapter.adapt(call)) {
                    is Single<*> -> (calls as Single<Any>).onErrorResumeNext { Single.error(AmityException.fromThrowable(it)) }
                    is Completable -> calls.onErrorResumeNext { Completable.error(AmityException.fromThrowable(it)) }
                    is Maybe<*> -> (calls as Maybe<Any>).onErrorResumeNext { Maybe.error(AmityException.fromThrowable(it)) }
                    is Flowable<*> -> (calls as Flowable<Any>).onErrorResumeNext { Flowable.error(AmityException.fromThrowable(it)) }
                    is Observable<*> -> (calls as Observable<Any>).onErrorResumeNext { Observable.error(AmityException.fromThrowable(it)) }
                    else -> calls
                }
            }
        }
    }
}
