// Stand-in back end: the network's settings, kept in the store (collection "networkSettings") so a test
// can change them; the SDK reads them at login.
package stubs.server

fun settingsRoutes(server: StubServer) = with(server) {
    store.put("networkSettings", "chat", obj(
        "enabled" to true, "mention" to obj("isAllowMentionedChannel" to true),
        "messagePreview" to obj("enabled" to true, "isIncludeDeleted" to false)
    ))
    store.put("networkSettings", "social", obj(
        "socialNetworkSetting" to obj("enabled" to true, "story" to obj("allowAllUserToCreateStory" to true), "membershipAcceptance" to "automatic")
    ))
    store.put("networkSettings", "users", obj("isAllowUpdateDisplayName" to true))
    for (name in listOf("chat", "social", "users")) {
        route("GET", "api/v3/network-settings/$name") { store.get("networkSettings", name) }
    }
}
