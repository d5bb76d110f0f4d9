/*
 * Models the events of a marker stream as one closed hierarchy: connection changes, new messages,
 * marked messages and named marker updates. Subchannel and channel events extend MarkerUpdated, so
 * a `when` can match them broadly or by exact type.
 */
package com.elvivik.socialcloud.sdk.core

import com.syvavia.ekosdk.internal.api.dto.ChannelEventDto
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto
import com.syvavia.ekosdk.internal.api.dto.MarkedMessageDto
import com.syvavia.ekosdk.internal.api.dto.SubChannelListDto

sealed class MarkerEvent {

    sealed class NetworkConnection() : MarkerEvent() {
        /**
         * Singletons, so match them with `is` or by identity.
         */
        object Connected : NetworkConnection()
        object Disconnected : NetworkConnection()
    }

    class NewMessage(val message: EkoMessageDto) : MarkerEvent()

    /**
     * Subclasses pass their own event name here, so `event` equals their `eventName`.
     */
    open class MarkerUpdated(val event: String) : MarkerEvent()

    /**
     * MarkedMessage is not a MarkerUpdated, so branches on MarkerUpdated skip it.
     */
    class MarkedMessage(val dto: MarkedMessageDto) : MarkerEvent()
    class SubChannelCreated(val eventName: String, val dto: SubChannelListDto) : MarkerUpdated(eventName)
    class SubChannelDeleted(val eventName: String, val dto: SubChannelListDto) : MarkerUpdated(eventName)

    /**
     * Subclasses override both properties but pass the same values up.
     */
    open class Channel(open val eventName: String, open val dto: ChannelEventDto) : MarkerUpdated(eventName)
    class ChannelLeft(override val eventName: String, override val dto: ChannelEventDto) : Channel(eventName, dto)
    class ChannelBan(override val eventName: String, override val dto: ChannelEventDto) : Channel(eventName, dto)
    class ChannelDeleted(override val eventName: String, override val dto: ChannelEventDto) : Channel(eventName, dto)

}
