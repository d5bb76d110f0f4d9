package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;

/**
 * The API key the SDK was set up with. Every instance carries the same id, so table "api_key" keeps a single
 * row that each insert replaces.
 */
@Entity(tableName = "api_key")
public class EkoApiKey {

    public static final String ID = "API_KEY_ID";

    @PrimaryKey
    @NonNull
    private String id = ID;

    private String apiKey;

    /**
     * When the value was stored, in epoch milliseconds.
     */
    private long updateAt = System.currentTimeMillis();

    public EkoApiKey() {
    }

    public EkoApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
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
        if (!(obj instanceof EkoApiKey)) {
            return false;
        }
        EkoApiKey other = (EkoApiKey) obj;
        return Objects.equal(id, other.id)
                && Objects.equal(apiKey, other.apiKey)
                && updateAt == other.updateAt;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, apiKey, updateAt);
    }
}
