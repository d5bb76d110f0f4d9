package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * A user's presence: when the user last sent a heartbeat. Null when the server has none.
 */
public class UserPresenceDto {

    @SerializedName("userId")
    private String userId;

    @SerializedName("lastHeartbeat")
    private DateTime lastHeartbeat;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DateTime getLastHeartbeat() {
        return lastHeartbeat;
    }

    public void setLastHeartbeat(DateTime lastHeartbeat) {
        this.lastHeartbeat = lastHeartbeat;
    }
}
