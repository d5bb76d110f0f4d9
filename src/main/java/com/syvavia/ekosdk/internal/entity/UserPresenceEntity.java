/*
 * Stores one user's last presence heartbeat as a Room row whose primary key is userId. Its value
 * equality adds only lastHeartbeat to EkoObject's checks.
 */
package com.syvavia.ekosdk.internal.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.syvavia.ekosdk.EkoObject;

import org.joda.time.DateTime;

/**
 * The last presence heartbeat known for a user, one row per user in table "user_presence".
 */
@Entity(tableName = "user_presence")
public class UserPresenceEntity extends EkoObject {

    /**
     * Defaults to an empty string, so the non-null primary key holds even before setUserId is
     * called.
     */
    @PrimaryKey
    @NonNull
    private String userId = "";

    /**
     * May be null, as after the no-argument constructor. Objects.equal and Objects.hashCode both
     * accept null, so a row without a heartbeat still compares and hashes.
     */
    private DateTime lastHeartbeat;

    public UserPresenceEntity() {
    }

    public UserPresenceEntity(@NonNull String userId, DateTime lastHeartbeat) {
        this.userId = userId;
        this.lastHeartbeat = lastHeartbeat;
    }

    @Override
    public String getId() {
        return userId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public DateTime getLastHeartbeat() {
        return lastHeartbeat;
    }

    public void setLastHeartbeat(DateTime lastHeartbeat) {
        this.lastHeartbeat = lastHeartbeat;
    }

    @Override
    public boolean equals(Object obj) {
        // userId is not compared here directly. A Joda DateTime matches only on the same instant
        // and chronology.
        return super.equals(obj)
                && Objects.equal(lastHeartbeat, ((UserPresenceEntity) obj).lastHeartbeat);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), lastHeartbeat);
    }

    @Override
    protected String internalToString(MoreObjects.ToStringHelper helper) {
        if (helper != null) {
            helper.add("lastHeartbeat", lastHeartbeat);
        }
        return super.internalToString(helper);
    }
}
