/*
 * Stores one account's session on this device as a Room row in table "account", keyed by userId:
 * the device id, the refresh and access tokens, three moments of the token's life and the user
 * type. Every column has a public getter and setter, so a row can be built empty and filled field
 * by field. equals and hashCode cover all eight fields, tokens included, while toString prints
 * only the six fields that are not tokens.
 */
package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.joda.time.DateTime;

/**
 * A signed-in (or visitor) account on this device with its session tokens, one row per user in
 * table "account".
 */
@Entity(tableName = "account")
public class EkoAccount {

    /**
     * Defaults to the empty string so the non-null primary key holds even when the no-arg
     * constructor is used and no id is ever set.
     */
    @PrimaryKey
    @NonNull
    private String userId = "";

    private String deviceId;

    private String refreshToken;

    private String accessToken;

    private DateTime issuedAt;

    private DateTime expiresAt;

    /**
     * A third moment beside issuedAt and expiresAt; nothing in this class checks that the three
     * are in order or that any of them is set.
     */
    private DateTime aboutToExpireAt;

    private String userType;

    public EkoAccount() {
    }

    /**
     * Sets only the key; every other field stays null until a setter fills it.
     */
    public EkoAccount(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public DateTime getIssuedAt() {
        return issuedAt;
    }

    public void setIssuedAt(DateTime issuedAt) {
        this.issuedAt = issuedAt;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(DateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    public DateTime getAboutToExpireAt() {
        return aboutToExpireAt;
    }

    public void setAboutToExpireAt(DateTime aboutToExpireAt) {
        this.aboutToExpireAt = aboutToExpireAt;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EkoAccount)) {
            return false;
        }
        EkoAccount other = (EkoAccount) obj;
        return Objects.equal(userId, other.userId)
                && Objects.equal(deviceId, other.deviceId)
                && Objects.equal(refreshToken, other.refreshToken)
                && Objects.equal(accessToken, other.accessToken)
                && Objects.equal(issuedAt, other.issuedAt)
                && Objects.equal(expiresAt, other.expiresAt)
                && Objects.equal(aboutToExpireAt, other.aboutToExpireAt)
                && Objects.equal(userType, other.userType);
    }

    /**
     * Hashes the same eight fields that equals compares, so equal accounts always share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(userId, deviceId, refreshToken, accessToken, issuedAt, expiresAt,
                aboutToExpireAt, userType);
    }

    /**
     * Tokens are left out so they do not end up in logs.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("deviceId", deviceId)
                .add("issuedAt", issuedAt)
                .add("expiresAt", expiresAt)
                .add("aboutToExpireAt", aboutToExpireAt)
                .add("userType", userType)
                .toString();
    }
}
