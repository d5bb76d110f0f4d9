package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of a notification setting: a module (user level) or an event (community level), whether
 * it notifies, and the roles it is limited to or excludes. moduleName or name is null when the
 * entry is of the other kind.
 */
data class EkoNotifiableEventDto(
    @SerializedName("moduleName")
    val moduleName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("isPushNotifiable")
    val isPushNotifiable: Boolean = false,
    @SerializedName("listenFromRoleIds")
    val listenFromRoleIds: List<String>? = null,
    @SerializedName("ignoreFromRoleIds")
    val ignoreFromRoleIds: List<String>? = null,
    /**
     * Whether the network allows this community event to notify at all; true when not sent.
     */
    @SerializedName("isNetworkEnabled")
    val isNetworkEnabled: Boolean = true
)
