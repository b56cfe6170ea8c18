package com.google.nest.platform.mesh.interaction;

import kotlin.enums.EnumEntriesKt;

public enum ChangeType {
    /**
     * Unspecified or unknown change type.
     */
    CHANGE_TYPE_UNSPECIFIED,
    /**
     * The underlying transport has disconnected.
     */
    CHANGE_TYPE_TRANSPORT_DISCONNECTED,
    /**
     * Permissions may have been updated.
     */
    CHANGE_TYPE_PERMISSIONS_UPDATED,
    /**
     * Data should be recomputed.
     */
    CHANGE_TYPE_DATA_RECOMPUTATION_REQUIRED,
    /**
     * Connectivity changed.
     */
    CHANGE_TYPE_CONNECTIVITY_CHANGED;

    static {
        // The entries list built here is not stored, so the call leaves no state.
        EnumEntriesKt.enumEntries(values());
    }
}
