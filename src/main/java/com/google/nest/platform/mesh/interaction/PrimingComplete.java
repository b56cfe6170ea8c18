/*
 * Singleton PrimingState marking that priming has finished. INSTANCE is created once in the static
 * initializer, and the constructor is private.
 */
package com.google.nest.platform.mesh.interaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrimingComplete extends PrimingState {
     @NotNull
     public static final PrimingComplete INSTANCE;

     @Override
     public boolean equals(@Nullable Object other) {
        if (this == other) {
           return true;
        } else {
           // Any PrimingComplete equals any other, which matches the constant hashCode.
           return !(other instanceof PrimingComplete) ? false : true;
        }
     }

     @Override
     public int hashCode() {
        return 1145461016;
     }

     @Override
     @NotNull
     public String toString() {
        return "PrimingComplete";
     }

    private PrimingComplete() {
        super(null);
    }


  static {
     PrimingComplete instance = new PrimingComplete();
     INSTANCE = instance;
  }
}
