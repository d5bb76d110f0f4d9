package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The network's presence setting: whether presence is on, how often (in seconds) a client sends a
 * heartbeat and how often it syncs the presence of the users it watches. An interval is null when
 * the payload leaves it out.
 */
public class PresenceNetworkSettingDto {

    @SerializedName("enabled")
    private Boolean enabled;

    @SerializedName("heartbeatInterval")
    private Long heartbeatInterval;

    @SerializedName("presenceSyncInterval")
    private Long presenceSyncInterval;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(Long heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public Long getPresenceSyncInterval() {
        return presenceSyncInterval;
    }

    public void setPresenceSyncInterval(Long presenceSyncInterval) {
        this.presenceSyncInterval = presenceSyncInterval;
    }
}
