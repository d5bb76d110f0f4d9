// Stand-in back end: the network's settings, kept in the store (collection "networkSettings") so a test
// can change them; the SDK reads them at login. The blocklist (words) and allowlist (link hosts; empty
// allows every link) are kept there too and checked by the verify calls.
package stubs.server

import java.net.URI

fun settingsRoutes(server: StubServer) = with(server) {
    store.put("networkSettings", "chat", obj(
        "enabled" to true, "mention" to obj("isAllowMentionedChannel" to true),
        "messagePreview" to obj("enabled" to true, "isIncludeDeleted" to false)
    ))
    store.put("networkSettings", "social", obj(
        "socialNetworkSetting" to obj("enabled" to true, "story" to obj("allowAllUserToCreateStory" to true), "membershipAcceptance" to "automatic")
    ))
    store.put("networkSettings", "users", obj("isAllowUpdateDisplayName" to true))
    store.put("networkSettings", "feed-setting", obj("feedSettings" to listOf("post", "story", "clip", "message").map { feedType ->
        obj("feedType" to feedType, "contentSettings" to listOf(
            obj("contentType" to "text", "allowed" to true),
            obj("contentType" to "video", "allowed" to true, "minDurationSeconds" to 1, "maxDurationSeconds" to 7200,
                "transcodeConfig" to obj("minResolution" to "360p", "maxResolution" to "1080p"))
        ))
    }))
    store.put("networkSettings", "blocklist", obj("words" to emptyList<String>()))
    store.put("networkSettings", "allowlist", obj("hosts" to emptyList<String>()))
    for (name in listOf("chat", "social", "users", "feed-setting")) {
        route("GET", "api/v3/network-settings/$name") { store.get("networkSettings", name) }
    }
    fun listed(name: String, key: String) = store.get("networkSettings", name)!!.getAsJsonArray(key).map { it.asString.lowercase() }
    route("POST", "api/v3/blocklists/verify") { request ->
        val words = listed("blocklist", "words")
        val texts = request.json.getAsJsonArray("data")?.map { it.asString.lowercase() } ?: emptyList()
        if (texts.any { text -> words.any { Regex("\\b${Regex.escape(it)}\\b").containsMatchIn(text) } }) {
            throw HttpError(400, 400308, "Text contains a blocked word")
        }
        obj("success" to true)
    }
    route("POST", "api/v3/allowlists/verify") { request ->
        val hosts = listed("allowlist", "hosts")
        val urls = request.json.getAsJsonArray("data")?.map { it.asString } ?: emptyList()
        val host = { url: String -> runCatching { URI(if ("://" in url) url else "https://$url").host?.lowercase() }.getOrNull() }
        if (hosts.isNotEmpty() && urls.any { url -> host(url).let { it == null || hosts.none { allowed -> it == allowed || it.endsWith(".$allowed") } } }) {
            throw HttpError(400, 400309, "Link is not allowed")
        }
        obj("success" to true)
    }
}
