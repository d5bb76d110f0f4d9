package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the presence settings call: the network's setting and the current user's. Both parts
 * start empty, so a payload without one reads as unset values rather than null.
 */
public class PresenceSettingDto {

    @SerializedName("network")
    private PresenceNetworkSettingDto network = new PresenceNetworkSettingDto();

    @SerializedName("user")
    private PresenceUserSettingDto user = new PresenceUserSettingDto();

    public PresenceNetworkSettingDto getNetwork() {
        return network != null ? network : new PresenceNetworkSettingDto();
    }

    public void setNetwork(PresenceNetworkSettingDto network) {
        this.network = network;
    }

    public PresenceUserSettingDto getUser() {
        return user != null ? user : new PresenceUserSettingDto();
    }

    public void setUser(PresenceUserSettingDto user) {
        this.user = user;
    }
}
