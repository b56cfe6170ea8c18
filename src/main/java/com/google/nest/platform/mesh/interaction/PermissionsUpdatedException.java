/*
 * Signals that permissions may have changed.
 */
package com.google.nest.platform.mesh.interaction;

import org.jetbrains.annotations.Nullable;

/**
 * Thrown when permissions may have been updated.
 */
final class PermissionsUpdatedException extends Exception {
    public PermissionsUpdatedException() {
        super((String)null, (Throwable)null);
    }

    public PermissionsUpdatedException(@Nullable String message, @Nullable Throwable cause) {
        // A null message falls back to a fixed default text, so the no-argument constructor always
        // carries that text.
        super(message != null ? message : "Permissions updated; subscription may be missing access.", cause);
    }
}
