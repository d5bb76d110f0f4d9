/*
 * Holds one message as Gson reads it from a server payload, each field filled from the JSON key in
 * its annotation rather than from its own name. Getters hand back the stored objects and setters
 * replace them, so a list or JsonObject taken from here is shared with this instance. A key the
 * payload leaves out keeps a reference field null, an int field 0 and isDeleted false, so a
 * missing count reads the same as zero. Creation and update times come from EkoObjectDto.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.elvivik.socialcloud.sdk.model.core.reaction.AmityReactionMap;
import com.elvivik.socialcloud.sdk.model.core.tag.AmityTags;
import com.syvavia.ekosdk.EkoFlag;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A message as the server sends it. Channel, sub-channel and creator are the public ids
 * ("channelPublicId", "messageFeedId", "creatorPublicId"); segment is the message's position in
 * its channel. latestReaction is filled by the reaction events only.
 */
public class EkoMessageDto extends EkoObjectDto {

    @SerializedName("messageId")
    private String messageId;

    @SerializedName("referenceId")
    private String referenceId;

    /**
     * Gets the channel's public id from channelPublicId, so getChannelId returns that public id.
     */
    @SerializedName("channelPublicId")
    private String channelId;

    @SerializedName("channelType")
    private String channelType;

    /**
     * The payload calls a sub-channel a message feed; its id arrives under messageFeedId.
     */
    @SerializedName("messageFeedId")
    private String subChannelId;

    /**
     * The creator's public id arrives as creatorPublicId and is exposed through getUserId.
     */
    @SerializedName("creatorPublicId")
    private String userId;

    @SerializedName("parentId")
    private String parentId;

    @SerializedName("fileId")
    private String fileId;

    /**
     * Primitive, so a payload without channelSegment leaves 0, which cannot be told apart from a
     * real segment of 0.
     */
    @SerializedName("channelSegment")
    private int segment;

    /**
     * Filled from childCount; 0 when the key is absent.
     */
    @SerializedName("childCount")
    private int childrenNumber;

    /**
     * The dataType key lands here, so getType returns the server's data type string, not a Java
     * type.
     */
    @SerializedName("dataType")
    private String type;

    /**
     * Kept as an untyped JsonObject, so its shape is not checked at parse time; null when the
     * payload has no data key.
     */
    @SerializedName("data")
    private JsonObject data;

    @SerializedName("metadata")
    private JsonObject metadata;

    @SerializedName("tags")
    private AmityTags tags;

    /**
     * Each entry is one group of mentions; the list is null when the payload has no mentionees
     * key.
     */
    @SerializedName("mentionees")
    private List<EkoMentioneesDto> mentionees;

    /**
     * The reaction map and reactionCount come from separate keys, reactions and reactionsCount,
     * and nothing in this class keeps them consistent.
     */
    @SerializedName("reactions")
    private AmityReactionMap reactions;

    @SerializedName("reactionsCount")
    private int reactionCount;

    /**
     * Null, not empty, when myReactions is absent, since this field has no initializer.
     */
    @SerializedName("myReactions")
    private List<String> myReactions;

    @SerializedName("flagCount")
    private int flagCount;

    @SerializedName("hashFlag")
    private EkoFlag flag;

    /**
     * Primitive, so it reads false when isDeleted is absent; its accessors are isDeleted() and
     * setDeleted(), but Gson sets the field directly, so those names play no part in parsing.
     */
    @SerializedName("isDeleted")
    private boolean isDeleted;

    /**
     * Null when the payload has no editedAt key.
     */
    @SerializedName("editedAt")
    private DateTime editedAt;

    @SerializedName("path")
    private String path;

    @SerializedName("latestReaction")
    private EkoReactorDto latestReaction;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public int getChildrenNumber() {
        return childrenNumber;
    }

    public void setChildrenNumber(int childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public JsonObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JsonObject metadata) {
        this.metadata = metadata;
    }

    public AmityTags getTags() {
        return tags;
    }

    public void setTags(AmityTags tags) {
        this.tags = tags;
    }

    public List<EkoMentioneesDto> getMentionees() {
        return mentionees;
    }

    public void setMentionees(List<EkoMentioneesDto> mentionees) {
        this.mentionees = mentionees;
    }

    public AmityReactionMap getReactions() {
        return reactions;
    }

    public void setReactions(AmityReactionMap reactions) {
        this.reactions = reactions;
    }

    public int getReactionCount() {
        return reactionCount;
    }

    public void setReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    public List<String> getMyReactions() {
        return myReactions;
    }

    public void setMyReactions(List<String> myReactions) {
        this.myReactions = myReactions;
    }

    public int getFlagCount() {
        return flagCount;
    }

    public void setFlagCount(int flagCount) {
        this.flagCount = flagCount;
    }

    public EkoFlag getFlag() {
        return flag;
    }

    public void setFlag(EkoFlag flag) {
        this.flag = flag;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public DateTime getEditedAt() {
        return editedAt;
    }

    public void setEditedAt(DateTime editedAt) {
        this.editedAt = editedAt;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public EkoReactorDto getLatestReaction() {
        return latestReaction;
    }

    public void setLatestReaction(EkoReactorDto latestReaction) {
        this.latestReaction = latestReaction;
    }
}
