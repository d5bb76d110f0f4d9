// Starts the stand-in back end (HTTP server and MQTT broker) until the process is stopped.
package stubs.server

fun main(args: Array<String>) {
    val apiKey = System.getProperty("stub.apiKey", "local-api-key")
    val httpPort = System.getProperty("stub.httpPort", "8080").toInt()
    val mqttPort = System.getProperty("stub.mqttPort", "443").toInt()
    val server = StubServer(apiKey, httpPort, mqttPort).start()
    println("stand-in server: http ${server.httpUrl} mqtt 127.0.0.1:${server.mqttPort} apiKey $apiKey")
    Thread.currentThread().join()
}
