package com.syvavia.ekosdk;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.joda.time.DateTime;

/**
 * Base of the stored entities: every row carries the createdAt, updatedAt and expiresAt columns
 * held here, and each subclass names its own key through {@link #getId()}.
 */
public abstract class EkoObject {

    private DateTime createdAt;

    private DateTime updatedAt;

    private DateTime expiresAt;

    public abstract String getId();

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DateTime getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(DateTime expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Two objects are equal when they are of the same class and share id, createdAt and
     * updatedAt; subclasses add their own fields on top.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        EkoObject other = (EkoObject) obj;
        return Objects.equal(getId(), other.getId())
                && Objects.equal(createdAt, other.createdAt)
                && Objects.equal(updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId(), createdAt, updatedAt);
    }

    @Override
    public String toString() {
        return internalToString(MoreObjects.toStringHelper(this));
    }

    /**
     * Subclasses add their fields to the helper and hand it on here; the shared fields are added
     * last. A null helper is replaced by a fresh one for this object.
     */
    protected String internalToString(MoreObjects.ToStringHelper helper) {
        MoreObjects.ToStringHelper toStringHelper =
                helper != null ? helper : MoreObjects.toStringHelper(this);
        return toStringHelper
                .add("id", getId())
                .add("createdAt", createdAt)
                .add("updatedAt", updatedAt)
                .add("expiresAt", expiresAt)
                .toString();
    }
}
