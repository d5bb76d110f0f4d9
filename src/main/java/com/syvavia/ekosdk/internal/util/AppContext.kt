/*
 * Keeps the application context in an AsyncProcessor, so subscribers to flowable get it once init
 * completes the processor, and get reads it synchronously afterwards.
 */
package com.syvavia.ekosdk.internal.util

import android.content.Context
import com.google.common.base.Preconditions
import io.reactivex.Flowable
import io.reactivex.processors.AsyncProcessor

internal object AppContext {
    private val APP_CONTEXT = AsyncProcessor.create<Context>()

    @Synchronized
    fun init(context: Context) {
        Preconditions.checkNotNull(context, "context is null")
        APP_CONTEXT.onNext(context.applicationContext)
        APP_CONTEXT.onComplete()
    }

    val flowable: Flowable<Context>
        get() = APP_CONTEXT.hide()

    @JvmStatic
    fun get(): Context {
        // Throws if init has not run, since the value stays null until completion.
        return APP_CONTEXT.value!!
    }
}
