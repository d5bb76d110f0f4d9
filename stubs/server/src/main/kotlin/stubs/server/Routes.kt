// Stand-in back end: the routes of every area, registered at start.
package stubs.server

fun allRoutes(server: StubServer) {
    sessionRoutes(server)
    settingsRoutes(server)
    userRoutes(server)
}
