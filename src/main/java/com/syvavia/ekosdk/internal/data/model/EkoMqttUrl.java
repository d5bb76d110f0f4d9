package com.syvavia.ekosdk.internal.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.common.base.Objects;

/**
 * The MQTT endpoint the SDK was set up with. Every instance carries the same id, so table "mqtt_url" keeps a single
 * row that each insert replaces.
 */
@Entity(tableName = "mqtt_url")
public class EkoMqttUrl {

    public static final String ID = "MQTT_URL_ID";

    @PrimaryKey
    @NonNull
    private String id = ID;

    private String mqttUrl;

    /**
     * When the value was stored, in epoch milliseconds.
     */
    private long updateAt = System.currentTimeMillis();

    public EkoMqttUrl() {
    }

    public EkoMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public void setMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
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
        if (!(obj instanceof EkoMqttUrl)) {
            return false;
        }
        EkoMqttUrl other = (EkoMqttUrl) obj;
        return Objects.equal(id, other.id)
                && Objects.equal(mqttUrl, other.mqttUrl)
                && updateAt == other.updateAt;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id, mqttUrl, updateAt);
    }
}
