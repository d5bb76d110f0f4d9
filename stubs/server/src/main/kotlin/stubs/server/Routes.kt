// Stand-in back end: the routes of every area, registered at start.
package stubs.server

fun allRoutes(server: StubServer) {
    sessionRoutes(server)
    settingsRoutes(server)
    userRoutes(server)
    coreRoutes(server)
    streamRoutes(server)
    communityRoutes(server)
    storyRoutes(server)
    postRoutes(server)
    commentRoutes(server)
    channelRoutes(server)
    messageRoutes(server)
}
