package com.google.nest.platform.mesh.interaction;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a configuration for checking if a specific trait is supported.
 */
public final class TraitSupportCheck implements SupportCheck {
     @Override
     @NotNull
     public String toString() {
        throw null;
     }

     @Override
     @NotNull
     public SupportType getSupportType() {
        throw null;
     }
}
