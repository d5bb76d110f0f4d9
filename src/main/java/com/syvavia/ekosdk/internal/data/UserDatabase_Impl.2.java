package com.syvavia.ekosdk.internal.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import java.util.HashMap;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has full-text-search shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view maps to base tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of LiveData, Flow or other observable queries are notified only for tables named
    // here, so a new table must be added here and to the clear list below. A table left off this
    // list still works, but queries on it will not refresh when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel",
        "channel_tag", "channel_membership", "channel_role", "channel_permission", "community_role",
        "community_permission", "channel_query_token", "user_query_token", "channel_membership_query_token",
        "channel_extra", "message", "message_tag", "reaction", "message_flag", "user", "user_flag", "post",
        "poll", "comment", "post_flag", "comment_flag", "community", "community_category", "community_membership",
        "file", "category", "recommended_community", "trending_community", "stream", "stream_session", "user_follow",
        "follower_query_token", "following_query_token", "user_follow_count", "feed", "user_feed_query_token",
        "community_feed_query_token", "global_feed_query_token", "community_member_query_token", "global_post",
        "chat_settings", "social_settings", "amity_query_token", "amity_paging_id",
        "community_category_query_token", "tombstone", "sub_channel", "user_marker", "channel_marker",
        "sub_channel_marker", "user_sub_channel_marker", "message_marker", "sub_channel_unread_info",
        "channel_unread_info", "read_receipt", "user_presence", "analytics_event", "message_preview", "story",
        "storyTarget", "stream_moderation", "ad", "ads_settings", "advertiser", "pin", "channel_unread",
        "channel_read_receipt", "user_settings", "notificationTrayItem", "notificationTraySeen", "invitation",
        "joinRequest");
  }

  @Override
  public void clearAllTables() {
    // Passing true tells Room the schema has foreign keys, so it relaxes foreign-key checks while
    // deleting, and these tables can be emptied in any order.
    super.performClear(true, "channel", "channel_tag", "channel_membership", "channel_role", "channel_permission", "community_role", "community_permission", "channel_query_token", "user_query_token", "channel_membership_query_token", "channel_extra", "message", "message_tag", "reaction", "message_flag", "user", "user_flag", "post", "poll", "comment", "post_flag", "comment_flag", "community", "community_category", "community_membership", "file", "category", "recommended_community", "trending_community", "stream", "stream_session", "user_follow", "follower_query_token", "following_query_token", "user_follow_count", "feed", "user_feed_query_token", "community_feed_query_token", "global_feed_query_token", "community_member_query_token", "global_post", "chat_settings", "social_settings", "amity_query_token", "amity_paging_id", "community_category_query_token", "tombstone", "sub_channel", "user_marker", "channel_marker", "sub_channel_marker", "user_sub_channel_marker", "message_marker", "sub_channel_unread_info", "channel_unread_info", "read_receipt", "user_presence", "analytics_event", "message_preview", "story", "storyTarget", "stream_moderation", "ad", "ads_settings", "advertiser", "pin", "channel_unread", "channel_read_receipt", "user_settings", "notificationTrayItem", "notificationTraySeen", "invitation", "joinRequest");
  }

}
