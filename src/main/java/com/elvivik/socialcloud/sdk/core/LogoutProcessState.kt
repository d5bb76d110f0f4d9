/*
 * Marks whether a logout is in progress or the process is idle.
 */
package com.elvivik.socialcloud.sdk.core

enum class LogoutProcessState {
    LOGGING_OUT,
    IDLE
}
