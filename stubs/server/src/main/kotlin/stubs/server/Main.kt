// Stand-in for the SDK's back end: starts the in-memory HTTP server and the MQTT broker.
package stubs.server

fun main() {
}
