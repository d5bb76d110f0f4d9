package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;

/**
 * The HTTP endpoint the SDK was set up with. Every instance carries the same id, so table "http_url" keeps a single
 * row that each insert replaces.
 */
@Entity(tableName = "http_url")
public class EkoHttpUrl {

    public static final String ID = "HTTP_URL_ID";

    @PrimaryKey
    @NonNull
    private String id = ID;

    private String httpUrl;

    /**
     * When the value was stored, in epoch milliseconds.
     */
    private long updateAt = System.currentTimeMillis();

    public EkoHttpUrl() {
    }

    public EkoHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EkoHttpUrl)) {
            return false;
        }
        EkoHttpUrl other = (EkoHttpUrl) obj;
        return Objects.equal(id, other.id)
                && Objects.equal(httpUrl, other.httpUrl)
                && updateAt == other.updateAt;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, httpUrl, updateAt);
    }
}
