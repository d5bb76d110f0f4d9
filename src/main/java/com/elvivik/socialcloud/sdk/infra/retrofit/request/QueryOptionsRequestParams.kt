/*
 * Optional paging inputs, a limit and a token, both null by default.
 */
package com.elvivik.socialcloud.sdk.infra.retrofit.request

data class QueryOptionsRequestParams(
        val limit: Int? = null,
        val token: String? = null
)
