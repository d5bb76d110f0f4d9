package com.elvivik.socialcloud.sdk.log

import android.util.Log

/**
 * The SDK's logger, writing to the Android log. `AmityLog.tag(TAG).e(...)` logs under the given
 * tag; the direct calls log under [DEFAULT_TAG]. A message with arguments is formatted with
 * String.format.
 */
object AmityLog {

    private const val DEFAULT_TAG = "AmityLog"

    fun tag(tag: String): Tree = Tree(tag)

    fun e(message: String, vararg args: Any?) = Tree(DEFAULT_TAG).e(message, *args)

    fun e(tag: String, message: String) = Tree(tag).e(message)

    fun e(throwable: Throwable) {
        Log.e(DEFAULT_TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    class Tree internal constructor(private val tag: String) {

        fun e(message: String, vararg args: Any?) {
            Log.e(tag, format(message, args))
        }

        fun d(message: String, vararg args: Any?) {
            Log.d(tag, format(message, args))
        }

        fun i(message: String, vararg args: Any?) {
            Log.i(tag, format(message, args))
        }

        private fun format(message: String, args: Array<out Any?>): String {
            return if (args.isEmpty()) message else String.format(message, *args)
        }
    }
}
