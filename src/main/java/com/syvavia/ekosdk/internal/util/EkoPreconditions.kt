/*
 * Argument checks that throw Guava exceptions on bad input and otherwise return the value
 * unchanged, so a call can wrap an assignment.
 */
package com.syvavia.ekosdk.internal.util

import com.google.common.base.Preconditions

internal object EkoPreconditions {
    @JvmStatic
    fun checkValidId(stringToCheck: String, name: String?): String {
        Preconditions.checkNotNull(stringToCheck, "$name is null")
        // An empty id raises IllegalArgumentException, with the value quoted in the message.
        Preconditions.checkArgument(
                stringToCheck.isNotEmpty(), "$name is empty: \"$stringToCheck\""
        )
        return stringToCheck
    }

    fun checkValidParameter(obj: Any, name: String?): Any {
        val errorMessage = String.format("%s is null", name)
        Preconditions.checkNotNull(obj, errorMessage)
        return obj
    }
}
