/*
 * Thread helpers. isUiThread is true only when the caller's Looper is the main Looper.
 */
package com.syvavia.ekosdk.internal.util

import android.os.Looper

internal object Threads {
    fun isUiThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    fun currentThread(): Thread {
        return Thread.currentThread()
    }
}
