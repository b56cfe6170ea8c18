package com.google.nest.platform.mesh.interaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DataListener {
   /**
    * Called with the subscription's handle and its updates.
    */
   void onDataChanged(@NotNull String traitId, @NotNull List data);
}
