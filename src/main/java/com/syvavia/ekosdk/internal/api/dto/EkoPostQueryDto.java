/*
 * Collects one post response or event payload so that posts can be stored together with every
 * object they point at by id. Gson builds it through the implicit no-argument constructor, so each
 * list starts as an empty ArrayList and stays so when its key is missing. A key sent as JSON null,
 * or a setter given null, still leaves that list null. Getters return the live lists, so adding to
 * one changes this instance.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.elvivik.socialcloud.sdk.dto.video.EkoStreamDto;
import com.syvavia.ekosdk.internal.data.model.EkoQueryToken;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the post calls and payload of the post events: the posts and their child posts, with
 * the comments, users, files, communities, memberships, categories, feeds, polls and streams they
 * refer to, the reaction an event carries, and the paging tokens of a post query. Lists start
 * empty; reactor and paging are null when the payload leaves them out.
 */
public class EkoPostQueryDto {

    @SerializedName("posts")
    private List<EkoPostDto> posts = new ArrayList<>();

    /**
     * Child posts arrive under postChildren and are held apart from the top-level posts, so
     * reading getPosts alone misses them.
     */
    @SerializedName("postChildren")
    private List<EkoPostDto> children = new ArrayList<>();

    @SerializedName("comments")
    private List<EkoCommentDto> comments = new ArrayList<>();

    @SerializedName("users")
    private List<EkoUserDto> users = new ArrayList<>();

    @SerializedName("files")
    private List<EkoFileDto> files = new ArrayList<>();

    @SerializedName("communities")
    private List<EkoCommunityDto> communities = new ArrayList<>();

    /**
     * Membership records of users in communities, read from the communityUsers key.
     */
    @SerializedName("communityUsers")
    private List<EkoCommunityMembershipDto> communityUsers = new ArrayList<>();

    /**
     * Read from the communityCategories key, though the field and getter say categories.
     */
    @SerializedName("communityCategories")
    private List<EkoCommunityCategoryDto> categories = new ArrayList<>();

    @SerializedName("feeds")
    private List<EkoFeedDto> feeds = new ArrayList<>();

    @SerializedName("polls")
    private List<EkoPollDto> polls = new ArrayList<>();

    /**
     * Stream records read from the videoStreamings key, typed by the DTO of the video package.
     */
    @SerializedName("videoStreamings")
    private List<EkoStreamDto> videoStreamings = new ArrayList<>();

    /**
     * Has no initializer, so it is null unless the payload carries a reactor key.
     */
    @SerializedName("reactor")
    private EkoReactorDto reactor;

    /**
     * Null when the payload has no paging key, so callers need a null check before reading the
     * paging tokens.
     */
    @SerializedName("paging")
    private EkoQueryToken paging;

    /**
     * Returns the stored list, not a copy, and may be null if the key came as null.
     */
    public List<EkoPostDto> getPosts() {
        return posts;
    }

    /**
     * Stores the given list as is, null included, replacing the one created at construction.
     */
    public void setPosts(List<EkoPostDto> posts) {
        this.posts = posts;
    }

    public List<EkoPostDto> getChildren() {
        return children;
    }

    public void setChildren(List<EkoPostDto> children) {
        this.children = children;
    }

    public List<EkoCommentDto> getComments() {
        return comments;
    }

    public void setComments(List<EkoCommentDto> comments) {
        this.comments = comments;
    }

    public List<EkoUserDto> getUsers() {
        return users;
    }

    public void setUsers(List<EkoUserDto> users) {
        this.users = users;
    }

    public List<EkoFileDto> getFiles() {
        return files;
    }

    public void setFiles(List<EkoFileDto> files) {
        this.files = files;
    }

    public List<EkoCommunityDto> getCommunities() {
        return communities;
    }

    public void setCommunities(List<EkoCommunityDto> communities) {
        this.communities = communities;
    }

    public List<EkoCommunityMembershipDto> getCommunityUsers() {
        return communityUsers;
    }

    public void setCommunityUsers(List<EkoCommunityMembershipDto> communityUsers) {
        this.communityUsers = communityUsers;
    }

    public List<EkoCommunityCategoryDto> getCategories() {
        return categories;
    }

    public void setCategories(List<EkoCommunityCategoryDto> categories) {
        this.categories = categories;
    }

    public List<EkoFeedDto> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<EkoFeedDto> feeds) {
        this.feeds = feeds;
    }

    public List<EkoPollDto> getPolls() {
        return polls;
    }

    public void setPolls(List<EkoPollDto> polls) {
        this.polls = polls;
    }

    public List<EkoStreamDto> getVideoStreamings() {
        return videoStreamings;
    }

    public void setVideoStreamings(List<EkoStreamDto> videoStreamings) {
        this.videoStreamings = videoStreamings;
    }

    public EkoReactorDto getReactor() {
        return reactor;
    }

    public void setReactor(EkoReactorDto reactor) {
        this.reactor = reactor;
    }

    public EkoQueryToken getPaging() {
        return paging;
    }

    public void setPaging(EkoQueryToken paging) {
        this.paging = paging;
    }
}
