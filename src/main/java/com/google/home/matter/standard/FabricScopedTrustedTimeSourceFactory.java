/*
 * Hands out, via the single INSTANCE, a new FabricScopedTrustedTimeSourceStruct on every invoke,
 * with its long and short arguments at zero and its trailing reference null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class FabricScopedTrustedTimeSourceFactory implements Function0 {
   static final FabricScopedTrustedTimeSourceFactory INSTANCE = new FabricScopedTrustedTimeSourceFactory();

   private FabricScopedTrustedTimeSourceFactory() {
   }

   @Override
   public final Object invoke() {
      return new TimeSynchronizationTrait.FabricScopedTrustedTimeSourceStruct(0L, (short)0, 3, null);
   }
}
