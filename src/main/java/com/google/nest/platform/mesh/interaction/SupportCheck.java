package com.google.nest.platform.mesh.interaction;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a check for support operation outcome.
 */
public interface SupportCheck {
   /**
    * Never null; tells which SupportType outcome applies.
    */
   @NotNull
   SupportType getSupportType();
}
