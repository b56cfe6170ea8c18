/*
 * Creates a fresh ThreadNetworkStruct on every invoke, with null for its first two arguments and
 * zero for the short and the long. It is shared through the single INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThreadNetworkFactory implements Function0 {
   static final ThreadNetworkFactory INSTANCE = new ThreadNetworkFactory();

   private ThreadNetworkFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = ThreadNetworkDirectoryTrait.Attributes.Adapter.ADAPTER_ID;
      return new ThreadNetworkDirectoryTrait.ThreadNetworkStruct(null, null, (short)0, 0L, 15, null);
   }
}
