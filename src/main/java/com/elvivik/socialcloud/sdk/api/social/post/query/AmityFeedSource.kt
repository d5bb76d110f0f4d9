/*
 * The two feed sources, each holding its string value.
 */
package com.elvivik.socialcloud.sdk.api.social.post.query

enum class AmityFeedSource(val value: String) {
    USER("user"),
    COMMUNITY("community")
}
