package com.elvivik.socialcloud.sdk.example

import com.elvivik.socialcloud.sdk.api.core.AmityCoreClient
import com.elvivik.socialcloud.sdk.api.core.endpoint.AmityEndpoint
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's example, hosted by Robolectric: the host app's part only. It sets the SDK up against the
 * running stand-in server, logs in as the user id it is given (-Dexample.userId) and prints the user's id
 * and display name as the SDK returns them.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleApp {

    @Test
    fun run() {
        val httpUrl = System.getProperty("example.httpUrl", "http://127.0.0.1:8080/")
        val apiKey = System.getProperty("example.apiKey", "local-api-key")
        val userId = System.getProperty("example.userId", "alice")
        AmityCoreClient.setup(RuntimeEnvironment.getApplication(), apiKey, AmityEndpoint.CUSTOM(httpUrl, "127.0.0.1", httpUrl))
        AmityCoreClient.login(userId).build().submit().blockingAwait()
        val user = AmityCoreClient.newUserRepository().getUser(userId).blockingFirst()
        println("user id: ${user.getUserId()}, display name: ${user.getDisplayName()}")
    }
}
