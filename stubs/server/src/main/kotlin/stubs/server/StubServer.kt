// Stand-in for the SDK's back end (the project's own code, not the maker's server): an in-memory HTTP
// server that answers the REST paths of the SDK's Api interfaces from a store that keeps what clients
// create, checks the API key and the session tokens it issues, and starts an MQTT broker (moquette) for
// the SDK's real-time client, on which the routes that write publish their events.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class HttpError(val status: Int, val code: Int, message: String) : Exception(message)

class Request(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String?,
    val session: Session?
) {
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
    }

    /** The signed-in user; only routes that need a session are handed a request with one. */
    val userId: String get() = session!!.userId

    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun queryList(name: String): List<String> = (query[name] ?: emptyList()) + (query["$name[]"] ?: emptyList())
}

data class Session(val userId: String, val deviceId: String, val accessToken: String, val visitor: Boolean)

/**
 * The SDK's MQTT client connects over TLS to port 443 of the endpoint's MQTT host, so the broker listens
 * there with the certificate of broker.jks (for localhost and 127.0.0.1); a client JVM trusts it with
 * -Djavax.net.ssl.trustStore pointing at the same file (password changeit).
 */
class StubServer(val apiKey: String, private val httpPort: Int = 0, val mqttPort: Int = 443) {

    val store = Store()
    val networkId: String = newId()
    val sessions = ConcurrentHashMap<String, Session>()
    private val routes = mutableListOf<Route>()
    private var http: HttpServer? = null
    private var broker: Server? = null

    val httpUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val open: Boolean, val handler: (Request) -> JsonElement?)

    /** Declares a route; `{name}` in the path is a path parameter. Open routes need no session token. */
    fun route(method: String, path: String, open: Boolean = false, handler: (Request) -> JsonElement?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("^/?" + path.trim('/').replace(Regex("\\{\\w+}"), "([^/]+)") + "/?$")
        routes += Route(method, pattern, names, open, handler)
    }

    fun start(): StubServer {
        allRoutes(this)
        val props = Properties()
        val jks = File.createTempFile("broker", ".jks").apply { deleteOnExit() }
        javaClass.getResourceAsStream("/broker.jks")!!.use { input -> jks.outputStream().use { input.copyTo(it) } }
        props["port"] = freePort().toString()
        props["ssl_port"] = mqttPort.toString()
        props["jks_path"] = jks.absolutePath
        props["key_store_password"] = "changeit"
        props["key_manager_password"] = "changeit"
        props["host"] = "127.0.0.1"
        props["allow_anonymous"] = "true"
        props["persistence_enabled"] = "false"
        props["websocket_port"] = "disabled"
        broker = Server().also { it.startServer(MemoryConfig(props)) }
        http = HttpServer.create(InetSocketAddress("127.0.0.1", httpPort), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange -> handle(exchange) }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        broker?.stopServer()
    }

    /**
     * Publishes a real-time event as the back end does, `{"eventType": ..., "data": ...}`, on each of
     * [topics] (those the SDK subscribes to), from inside the broker.
     */
    fun publish(eventType: String, data: JsonElement?, topics: List<String?>) {
        val payload = obj("eventType" to eventType, "data" to data).toString().toByteArray()
        topics.filterNotNull().distinct().forEach { topic ->
            broker?.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                .payload(Unpooled.wrappedBuffer(payload)).build(), "stand-in")
        }
    }

    /** Issues a session token for the user on a device. */
    fun openSession(userId: String, deviceId: String, visitor: Boolean): Session {
        val session = Session(userId, deviceId, UUID.randomUUID().toString(), visitor)
        sessions[session.accessToken] = session
        return session
    }

    fun checkApiKey(request: Request) {
        if (request.headers["x-api-key"] != apiKey) throw HttpError(401, 400100, "Invalid API key")
    }

    private fun handle(exchange: HttpExchange) {
        try {
            exchange.use {
                val path = exchange.requestURI.rawPath
                val method = exchange.requestMethod
                val body = exchange.requestBody.readBytes()
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
                var status = 200
                var payload: String
                try {
                    val (route, match) = routes.asSequence()
                        .filter { it.method == method }
                        .mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
                        .minByOrNull { it.first.names.size } ?: run {
                            System.err.println("stand-in server: no route for $method $path")
                            throw HttpError(404, 400400, "No route for $method $path")
                        }
                    val token = headers["authorization"]?.removePrefix("Bearer ")?.trim()
                    val session = token?.let { sessions[it] }
                    if (!route.open && session == null) throw HttpError(401, 400100, "Unauthorized")
                    val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
                    val request = Request(method, params, parseQuery(exchange.requestURI.rawQuery), headers, body, headers["content-type"], session)
                    payload = (route.handler(request) ?: JsonObject().apply { addProperty("success", true) }).toString()
                } catch (e: HttpError) {
                    status = e.status
                    payload = JsonObject().apply {
                        addProperty("status", "error")
                        addProperty("code", e.code)
                        addProperty("message", e.message)
                    }.toString()
                }
                val bytes = payload.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split("&").filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            val value = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
            key to value
        }.groupBy({ it.first }, { it.second })
    }

    private fun freePort(): Int = ServerSocket(0).use { it.localPort }
}
