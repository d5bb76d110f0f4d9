package com.elvivik.socialcloud.sdk.core.exception

/**
 * Raised when a stored entity that the caller needs, such as the current account, is absent.
 */
object EntityNotFoundException : Exception("entity not found") {
    private fun readResolve(): Any = EntityNotFoundException
}
