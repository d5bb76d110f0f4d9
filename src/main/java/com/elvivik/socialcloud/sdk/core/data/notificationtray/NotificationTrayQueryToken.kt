/*
 * Query token type for notification tray paging that adds nothing to EkoQueryToken.
 */
package com.elvivik.socialcloud.sdk.core.data.notificationtray

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken

class NotificationTrayQueryToken : EkoQueryToken()
