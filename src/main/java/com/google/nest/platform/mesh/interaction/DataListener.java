package com.google.nest.platform.mesh.interaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DataListener {
   /**
    * Called with a trait id and the data list for it.
    */
   void onDataChanged(@NotNull String traitId, @NotNull List data);
}
