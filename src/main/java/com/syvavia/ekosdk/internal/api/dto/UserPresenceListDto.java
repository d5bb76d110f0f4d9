package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Presences of the users asked for, or of the users online. Empty, never null, when the payload
 * has none.
 */
public class UserPresenceListDto {

    @SerializedName("userPresences")
    private List<UserPresenceDto> presences = new ArrayList<>();

    public List<UserPresenceDto> getPresences() {
        return presences != null ? presences : new ArrayList<>();
    }

    public void setPresences(List<UserPresenceDto> presences) {
        this.presences = presences;
    }
}
