package com.google.nest.platform.mesh.interaction;

import kotlin.enums.EnumEntriesKt;

public enum LogSeverity {
    /**
     * Critical log severity.
     */
    PRODUCTION_CRITICAL,
    /**
     * Standard log severity for production.
     */
    PRODUCTION_STANDARD,
    /**
     * Informational log severity.
     */
    INFO,
    /**
     * Debug log severity.
     */
    DEBUG,
    /**
     * Unrecognized severity.
     */
    UNRECOGNIZED;

    static {
        // The entries list built here is not kept; the call leaves no stored state.
        EnumEntriesKt.enumEntries(values());
    }
}
