package com.google.home

/** GHP-specific metadata of an object, such as the OAuth trait object id. */
public interface GhpCoreMetadata {

    public val hasPermissionsGrant: Boolean

    /**
     * Nullable, so callers must handle objects without an OAuth trait object id.
     */
    public val oAuthTraitObjectId: String?
}
