/*
 * Per-user Room database whose abstract accessors hand out the DAOs for cached entities and for
 * the paging state of their queries; the subclass Room generates supplies every accessor body. The
 * companion keeps one instance for the whole process in a volatile field. init opens it under a
 * lock and get returns it, so init must run before any get. A second init, even with another
 * Context, keeps the first instance.
 */
package com.syvavia.ekosdk.internal.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import co.elvivik.rxremotemediator.AmityQueryTokenDao
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMemberSearchPagingDao
import com.elvivik.socialcloud.sdk.chat.data.channel.membership.paging.ChannelMembershipPagingDao
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.ChannelPagingDao
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageDeliveredUsersPagingDao
import com.elvivik.socialcloud.sdk.chat.data.channel.paging.MessageReadUsersPagingDao
import com.elvivik.socialcloud.sdk.chat.data.message.paging.MessagePagingDao
import com.elvivik.socialcloud.sdk.chat.data.subchannel.paging.SubChannelPagingDao
import com.elvivik.socialcloud.sdk.core.data.ad.AdDao
import com.elvivik.socialcloud.sdk.core.data.ad.AdsSettingsDao
import com.elvivik.socialcloud.sdk.core.data.ad.AdvertiserDao
import com.elvivik.socialcloud.sdk.core.data.analytics.paging.ViewedUsersPagingDao
import com.elvivik.socialcloud.sdk.core.data.notificationtray.AmityNotificationTrayItemDao
import com.elvivik.socialcloud.sdk.core.data.notificationtray.notificationtrayseen.AmityNotificationTraySeenDao
import com.elvivik.socialcloud.sdk.core.data.notificationtray.paging.AmityNotificationTrayItemPagingDao
import com.elvivik.socialcloud.sdk.core.data.user.UserDao
import com.elvivik.socialcloud.sdk.core.data.user.paging.UserPagingDao
import com.elvivik.socialcloud.sdk.social.data.category.paging.CategoryPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.CommunityJoinRequestDao
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberDynamicQueryPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberQueryPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.membership.paging.CommunityMemberSearchPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityJoinRequestPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunityQueryPagingDao
import com.elvivik.socialcloud.sdk.social.data.community.paging.CommunitySearchPagingDao
import com.elvivik.socialcloud.sdk.social.data.post.pin.GlobalPinSinglePageDao
import com.elvivik.socialcloud.sdk.social.data.story.StoryDao
import com.elvivik.socialcloud.sdk.social.data.story.StoryPagingDao
import com.elvivik.socialcloud.sdk.social.data.story.StorySinglePageDao
import com.elvivik.socialcloud.sdk.social.data.storytarget.StoryTargetDao
import com.elvivik.socialcloud.sdk.social.data.storytarget.paging.StoryTargetPagingDao
import com.elvivik.socialcloud.sdk.social.data.storytarget.singlepage.StoryTargetSinglePageDao
import com.elvivik.socialcloud.sdk.video.data.moderation.StreamModerationDao
import com.elvivik.socialcloud.sdk.video.data.session.EkoStreamSessionDao
import com.elvivik.socialcloud.sdk.video.data.stream.AmityStreamPagingDao
import com.elvivik.socialcloud.sdk.video.data.stream.EkoStreamDao
import com.syvavia.ekosdk.internal.data.dao.AmityChannelListPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityCommentPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityCategoryQueryTokenDao
import com.syvavia.ekosdk.internal.data.dao.AmityCommunityPostPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityFollowPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityGlobalFeedV5PagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityPinPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityReactionPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmitySearchCommunitiesPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmitySearchPostPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmitySemanticSearchPostPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityUserFeedPagingDao
import com.syvavia.ekosdk.internal.data.dao.AmityUserPostPagingDao
import com.syvavia.ekosdk.internal.data.dao.AnalyticsEventDao
import com.syvavia.ekosdk.internal.data.dao.ChannelMarkerDao
import com.syvavia.ekosdk.internal.data.dao.ChannelReadReceiptDao
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadDao
import com.syvavia.ekosdk.internal.data.dao.ChannelUnreadInfoDao
import com.syvavia.ekosdk.internal.data.dao.ChatSettingsDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao
import com.syvavia.ekosdk.internal.data.dao.EkoFeedDao
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao
import com.syvavia.ekosdk.internal.data.dao.EkoFollowCountDao
import com.syvavia.ekosdk.internal.data.dao.EkoFollowDao
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao
import com.syvavia.ekosdk.internal.data.dao.EkoReactionDao
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao
import com.syvavia.ekosdk.internal.data.dao.InvitationDao
import com.syvavia.ekosdk.internal.data.dao.InvitationPagingDao
import com.syvavia.ekosdk.internal.data.dao.MessageMarkerDao
import com.syvavia.ekosdk.internal.data.dao.MessagePreviewDao
import com.syvavia.ekosdk.internal.data.dao.PinDao
import com.syvavia.ekosdk.internal.data.dao.PollDao
import com.syvavia.ekosdk.internal.data.dao.PostDao
import com.syvavia.ekosdk.internal.data.dao.SocialSettingsDao
import com.syvavia.ekosdk.internal.data.dao.SubChannelDao
import com.syvavia.ekosdk.internal.data.dao.SubChannelMarkerDao
import com.syvavia.ekosdk.internal.data.dao.SubChannelReadReceiptDao
import com.syvavia.ekosdk.internal.data.dao.SubChannelUnreadInfoDao
import com.syvavia.ekosdk.internal.data.dao.TombstoneDao
import com.syvavia.ekosdk.internal.data.dao.UserMarkerDao
import com.syvavia.ekosdk.internal.data.dao.UserPresenceDao
import com.syvavia.ekosdk.internal.data.dao.UserSettingsDao
import com.syvavia.ekosdk.internal.data.dao.UserSubChannelMarkerDao

/**
 * Local cache of the session's objects (channels, messages, users, posts, ...) and of the paging state of their queries.
 *
 * Schema version 71001000; Room implements it as UserDatabase_Impl. [init] opens it once, when the SDK
 * starts; [get] returns that instance.
 */
internal abstract class UserDatabase : RoomDatabase() {

    /**
     * Channel DAOs. Callers reach each one through the singleton, for example
     * UserDatabase.get().channelDao(); no code of this class runs for these calls, since Room
     * generates each accessor.
     */
    abstract fun channelDao(): EkoChannelDao
    /**
     * Reads the channel table by a list of ids and emits again when channel or paging-id rows
     * change; its raw queries run against the same file as channelDao.
     */
    abstract fun channelListPagingDao(): AmityChannelListPagingDao
    abstract fun subChannelDao(): SubChannelDao
    abstract fun subChannelPagingDao(): SubChannelPagingDao
    abstract fun channelTagDao(): EkoChannelTagDao
    abstract fun channelRoleDao(): EkoChannelRoleDao
    abstract fun channelPermissionDao(): EkoChannelPermissionDao
    abstract fun channelPagingDao(): ChannelPagingDao
    /**
     * Marker DAOs for users, channels, sub-channels and messages, followed by the unread-info and
     * read-receipt DAOs. Each call on a separate DAO runs on its own, so updates that span several
     * of them share a transaction only if the caller opens one on this database.
     */
    abstract fun userMarkerDao(): UserMarkerDao
    abstract fun channelMarkerDao(): ChannelMarkerDao
    abstract fun subChannelMarkerDao(): SubChannelMarkerDao
    abstract fun userSubChannelMarkerDao(): UserSubChannelMarkerDao
    abstract fun channelUnreadInfoDao(): ChannelUnreadInfoDao
    abstract fun channelUnreadDao(): ChannelUnreadDao
    abstract fun subChannelUnreadInfoDao(): SubChannelUnreadInfoDao
    abstract fun messageMarkerDao(): MessageMarkerDao
    abstract fun subChannelReadReceiptDao(): SubChannelReadReceiptDao
    abstract fun channelReadReceiptDao(): ChannelReadReceiptDao
    /**
     * Community role and permission DAOs sit beside the channel membership ones; the membership
     * and member-search paging DAOs come from the chat data package rather than this one.
     */
    abstract fun communityRoleDao(): EkoCommunityRoleDao
    abstract fun communityPermissionDao(): EkoCommunityPermissionDao
    abstract fun channelMembershipDao(): EkoChannelMembershipDao
    abstract fun channelMembershipPagingDao(): ChannelMembershipPagingDao
    abstract fun channelMemberSearchPagingDao(): ChannelMemberSearchPagingDao
    abstract fun channelExtraDao(): EkoChannelExtraDao
    /**
     * Message DAOs: messages, their tags, reactions and message flags.
     */
    abstract fun messageDao(): EkoMessageDao
    abstract fun messageTagDao(): EkoMessageTagDao
    abstract fun reactionDao(): EkoReactionDao
    abstract fun messageFlagDao(): EkoMessageFlagDao
    /**
     * User rows, presence and user flags. Presence lives in this file rather than in EkoDatabase,
     * so it follows this database's lifetime.
     */
    abstract fun userDao(): UserDao
    abstract fun userPresenceDao(): UserPresenceDao
    abstract fun userFlagDao(): EkoUserFlagDao
    /**
     * Post, comment, community, category and file DAOs.
     */
    abstract fun postDao(): PostDao
    abstract fun postFlagDao(): EkoPostFlagDao
    abstract fun commentDao(): EkoCommentDao
    abstract fun commentFlagDao(): EkoCommentFlagDao
    abstract fun communityDao(): EkoCommunityDao
    abstract fun categoryDao(): EkoCommunityCategoryDao
    abstract fun communityMembershipDao(): EkoCommunityMembershipDao
    abstract fun fileDao(): EkoFileDao
    abstract fun communityWithCategoryDao(): EkoCommunityWithCategoryDao
    /**
     * Video stream, stream moderation and stream session DAOs, all from the video data package.
     */
    abstract fun streamDao(): EkoStreamDao
    abstract fun streamModerationDao(): StreamModerationDao
    abstract fun streamSessionDao(): EkoStreamSessionDao
    /**
     * DAOs for follows and follow counts, feeds, polls, and the chat, social and user settings.
     */
    abstract fun followDao(): EkoFollowDao
    abstract fun followCountDao(): EkoFollowCountDao
    abstract fun feedDao(): EkoFeedDao
    abstract fun pollDao(): PollDao
    abstract fun chatSettingsDao(): ChatSettingsDao
    abstract fun socialSettingsDao(): SocialSettingsDao
    abstract fun userSettingsDao(): UserSettingsDao
    /**
     * Query-token DAO from the rxremotemediator library, the same library that supplies the
     * AmityPagingDao and AmityPagingId used by the paging DAOs below.
     */
    abstract fun queryTokenDao(): AmityQueryTokenDao
    /**
     * Paging DAOs. The ones whose code appears here extend AmityPagingDao and run raw queries that
     * observe AmityPagingId. Room invalidates by table, so any write to the paging-id table
     * invalidates every PagingSource that observes it.
     */
    abstract fun communityMembersPagingDao(): CommunityMemberQueryPagingDao
    abstract fun communityMembersDynamicQueryPagingDao(): CommunityMemberDynamicQueryPagingDao
    abstract fun communityMemberSearchPagingDao(): CommunityMemberSearchPagingDao
    abstract fun communityJoinRequestPagingDao(): CommunityJoinRequestPagingDao
    abstract fun communityJoinRequestDao(): CommunityJoinRequestDao
    abstract fun globalFeedPagingDao(): AmityGlobalFeedPagingDao
    abstract fun searchPostsPagingDao(): AmitySearchPostPagingDao
    abstract fun globalFeedV5PagingDao(): AmityGlobalFeedV5PagingDao
    abstract fun notificationTrayItemDao(): AmityNotificationTrayItemDao
    abstract fun notificationTraySeenDao(): AmityNotificationTraySeenDao
    abstract fun notificationTrayItemPagingDao(): AmityNotificationTrayItemPagingDao
    abstract fun communityCategoryQueryTokenDao(): AmityCommunityCategoryQueryTokenDao
    abstract fun userPagingDao(): UserPagingDao
    abstract fun userPostPagingDao(): AmityUserPostPagingDao
    abstract fun userFeedPagingDao(): AmityUserFeedPagingDao
    abstract fun communityPostPagingDao(): AmityCommunityPostPagingDao
    /**
     * Backs comment pages, keyed by CommentKeyCreator under CommentMediator.COMMENT_NONCE and
     * ordered by createdAt.
     */
    abstract fun commentPagingDao(): AmityCommentPagingDao
    abstract fun reactionPagingDao(): AmityReactionPagingDao
    abstract fun followingPagingDao(): AmityFollowPagingDao
    abstract fun messagePagingDao(): MessagePagingDao
    abstract fun categoryPagingDao(): CategoryPagingDao
    abstract fun communityQueryPagingDao(): CommunityQueryPagingDao
    abstract fun communitySearchPagingDao(): CommunitySearchPagingDao
    /**
     * Tombstone DAO, then stream paging and the paged lists of users who read a message or had it
     * delivered.
     */
    abstract fun tombstoneDao(): TombstoneDao
    abstract fun streamPagingDao(): AmityStreamPagingDao
    abstract fun messageReadUsersPagingDao(): MessageReadUsersPagingDao
    abstract fun messageDeliveredUsersPagingDao(): MessageDeliveredUsersPagingDao
    /**
     * Analytics events kept locally, viewed-user paging and message previews.
     */
    abstract fun analyticsEventDao(): AnalyticsEventDao
    abstract fun viewedUsersPagingDao(): ViewedUsersPagingDao
    abstract fun messagePreviewDao(): MessagePreviewDao
    /**
     * Story DAOs, in three forms each for stories and for story targets: plain, paging and single
     * page.
     */
    abstract fun storyDao(): StoryDao
    abstract fun storyPagingDao(): StoryPagingDao
    abstract fun storySinglePageDao(): StorySinglePageDao
    abstract fun storyTargetDao(): StoryTargetDao
    abstract fun storyTargetSinglePageDao(): StoryTargetSinglePageDao
    abstract fun storyTargetPagingDao(): StoryTargetPagingDao
    /**
     * Ad, ads-settings and advertiser DAOs.
     */
    abstract fun adDao(): AdDao
    abstract fun adsSettingsDao(): AdsSettingsDao
    abstract fun advertiserDao(): AdvertiserDao
    /**
     * Pins and pin paging, semantic post search, global pins, community search and invitations.
     */
    abstract fun pinDao(): PinDao
    abstract fun pinPagingDao(): AmityPinPagingDao
    abstract fun semanticSearchPostPagingDao(): AmitySemanticSearchPostPagingDao
    abstract fun globalPinPagingDao(): GlobalPinSinglePageDao
    abstract fun searchCommunitiesPagingDao(): AmitySearchCommunitiesPagingDao
    abstract fun invitationDao(): InvitationDao
    abstract fun invitationPagingDao(): InvitationPagingDao

    companion object {

        /**
         * File name given to Room. It differs from EkoDatabase.NAME, so the two databases live in
         * separate files. Renaming it makes Room open a new, empty file and leaves the old one on
         * disk.
         */
        const val NAME = "user_database"

        /**
         * Volatile, so a thread that reads it outside the lock, in init or in get, sees the
         * instance once another thread has written it.
         */
        @Volatile
        private var instance: UserDatabase? = null

        /**
         * Opens the database file [NAME] of the application. Later calls keep the instance already
         * opened.
         */
        @JvmStatic
        fun init(context: Context) {
            // Checked before locking, so calls made after the first open skip the synchronization.
            if (instance == null) {
                synchronized(this) {
                    // Checked again under the lock, because another thread may have opened the
                    // database while this one waited.
                    if (instance == null) {
                        // applicationContext keeps the singleton from holding on to an Activity.
                        // allowMainThreadQueries turns off Room's main-thread check, so DAO calls
                        // may block the UI thread. No migration is registered, so Room throws when
                        // it first opens a file with another schema version.
                        instance = Room.databaseBuilder(context.applicationContext, UserDatabase::class.java, NAME)
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
        }

        @JvmStatic
        fun get(): UserDatabase {
            // Throws instead of opening lazily, because opening needs a Context and only init
            // receives one; init must run at startup before any DAO access.
            return instance ?: throw IllegalStateException("UserDatabase is used before init(context)")
        }
    }
}
