package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A file record. attributes holds name, size, mimeType and type-specific data; status and videoUrl
 * come only with transcoded videos and clips, and videoUrl may be a string or an object keyed by
 * resolution. Any field is null when the payload leaves it out.
 */
public class EkoFileDto extends EkoObjectDto {

    @SerializedName("fileId")
    private String fileId;

    @SerializedName("fileUrl")
    private String fileUrl;

    @SerializedName("type")
    private String type;

    @SerializedName("accessType")
    private String accessType;

    @SerializedName("altText")
    private String altText;

    @SerializedName("attributes")
    private JsonObject attributes;

    @SerializedName("status")
    private String status;

    @SerializedName("videoUrl")
    private JsonElement videoUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAltText() {
        return altText;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JsonObject attributes) {
        this.attributes = attributes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JsonElement getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(JsonElement videoUrl) {
        this.videoUrl = videoUrl;
    }
}
