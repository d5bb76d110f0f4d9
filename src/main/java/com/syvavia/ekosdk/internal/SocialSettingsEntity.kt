/*
 * Stores the social settings row. membershipAcceptance is kept as plain text and compared as a
 * string. Equality and hashing add the four fields here to the EkoObject id and timestamp check.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.syvavia.ekosdk.EkoObject

/**
 * The network's social settings. Every entity carries the same settingId, so the table keeps one
 * row.
 */
@Entity(
    tableName = "social_settings",
    primaryKeys = ["settingId"]
)
class SocialSettingsEntity : EkoObject() {

    /**
     * getId returns this constant unless settingId is replaced, so every default instance compares
     * under the same id.
     */
    var settingId: String = SOCIAL_SETTINGS_ID
    var enabled: Boolean = false
    var allowAllUserToCreateStory: Boolean = false
    var membershipAcceptance: String = ""

    override fun getId(): String = settingId

    override fun equals(other: Any?): Boolean {
        // The cast holds because super.equals returns true only for an object of exactly this
        // class.
        if (!super.equals(other)) return false
        other as SocialSettingsEntity
        return Objects.equal(settingId, other.settingId) &&
                Objects.equal(enabled, other.enabled) &&
                Objects.equal(allowAllUserToCreateStory, other.allowAllUserToCreateStory) &&
                Objects.equal(membershipAcceptance, other.membershipAcceptance)
    }

    override fun hashCode(): Int {
        return Objects.hashCode(
            super.hashCode(),
            settingId,
            enabled,
            allowAllUserToCreateStory,
            membershipAcceptance
        )
    }

    override fun internalToString(helper: MoreObjects.ToStringHelper?): String {
        // Skipped when helper is null, which leaves only the shared fields in the output.
        helper?.apply {
            add("settingId", settingId)
            add("enabled", enabled)
            add("allowAllUserToCreateStory", allowAllUserToCreateStory)
            add("membershipAcceptance", membershipAcceptance)
        }
        return super.internalToString(helper)
    }

    companion object {
        const val SOCIAL_SETTINGS_ID = "SOCIAL_SETTINGS_ID"
    }
}
