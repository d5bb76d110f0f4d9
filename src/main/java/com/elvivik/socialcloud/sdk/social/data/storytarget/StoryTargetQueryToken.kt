/*
 * Marker token type for story-target queries, adding nothing to EkoQueryToken.
 */
package com.elvivik.socialcloud.sdk.social.data.storytarget

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

class StoryTargetQueryToken : EkoQueryToken()
