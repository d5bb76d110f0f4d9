/*
 * Builds exceptions that carry a numeric error code and an optional HTTP status, and converts
 * Retrofit, IO and raw OkHttp failures into them. Server error bodies are parsed as JSON with
 * "code" and "message". The code passes through AmityError.from, so an unrecognized server code
 * becomes UNKNOWN's code, and any parse failure yields UNKNOWN.
 */
package com.elvivik.socialcloud.sdk.model.core.error

import okhttp3.Response
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

/**
 * The constructor is protected, so instances come only from the create factories or from
 * subclasses.
 */
open class AmityException protected constructor(
        message: String?,
        cause: Throwable?,
        val code: Int,
        internal val httpStatusCode: Int?,
) : Exception(message, cause) {

    companion object {

        fun create(message: String?, cause: Throwable?, error: AmityError, httpStatusCode: Int? = null): AmityException {
            return create(message, cause, error.code, httpStatusCode)
        }

        @JvmStatic
        fun create(message: String?, cause: Throwable?, code: Int, httpStatusCode: Int? = null) =
                AmityException(message, cause, code, httpStatusCode)

        fun create(message: String?, cause: Throwable? = null, errorCode: AmityError): AmityException =
                create(message, cause, errorCode.code, null)

        /**
         * The checks run in order: an HTTP error with a body, then IOException, then an existing
         * AmityException, which is returned unchanged. An HttpException without a body falls
         * through to the generic UNKNOWN result.
         */
        fun fromThrowable(throwable: Throwable): AmityException {
            if (throwable is HttpException) {
                val response = throwable.response()
                val errorBody = response?.errorBody()?.string()

                // Server errors carry a JSON body with "code" and "message"
                if (errorBody != null) {
                    try {
                        val error = JSONObject(errorBody)
                        val code = error.getInt("code")
                        val message = error.getString("message")
                        return create(message, null, AmityError.from(code), throwable.code())
                    } catch (e: Exception) {
                        // This catch covers invalid JSON and missing or mistyped keys, and the
                        // HTTP status is still kept.
                        return create("corrupted error format", null, AmityError.UNKNOWN, throwable.code())
                    }
                }
            }

            if (throwable is IOException) {
                return create("network error", null, AmityError.CONNECTION_ERROR)
            }

            return if (throwable is AmityException) {
                throwable
            } else {
                create("unknown error", null, AmityError.UNKNOWN)
            }
        }

        fun fromResponse(response: Response): AmityException {
            return try {
                // peekBody copies the body without consuming it, so the response stays readable
                // afterward.
                val errorBody = response.peekBody(Long.MAX_VALUE).string()
                val error = JSONObject(errorBody)
                val code = error.getInt("code")
                val message = error.getString("message")
                return create(message, null, AmityError.from(code))
            } catch (e: Exception) {
                return create("corrupted error format", null, AmityError.UNKNOWN)
            }
        }
    }
}
