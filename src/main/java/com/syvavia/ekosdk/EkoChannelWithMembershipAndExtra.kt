package com.syvavia.ekosdk

import com.syvavia.ekosdk.internal.EkoChannelEntity
import com.syvavia.ekosdk.internal.entity.ChannelMembershipEntity

/**
 * A channel row read together with the current user's membership segments and the channel's
 * local extra segments. Either part is null when the joined row holds none of its columns.
 */
class EkoChannelWithMembershipAndExtra : EkoChannelEntity() {

    var channelMembership: ChannelMembershipEntity? = null

    var channelExtra: EkoChannelExtra? = null
}
