/*
 * Enumerates two follow event categories, MY_FOLLOWERS and MY_FOLLOWINGS.
 */
package com.elvivik.socialcloud.sdk.model.core.events

enum class AmityFollowEvents {
    MY_FOLLOWERS,
    MY_FOLLOWINGS
}
