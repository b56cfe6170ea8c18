/*
 * Singleton function that returns a new FabricDescriptorStruct per call, built from nulls, zero
 * numbers and the fixed value 127.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class FabricDescriptorFactory implements Function0 {
   /**
    * Only INSTANCE exists, as the constructor is private.
    */
   static final FabricDescriptorFactory INSTANCE = new FabricDescriptorFactory();

   private FabricDescriptorFactory() {}

   @Override
   public final Object invoke() {
      // Reading this field makes sure the adapter class is initialised.
      int classInit = OperationalCredentialsTrait.Attributes.Adapter.initMarker;
      return new OperationalCredentialsTrait.FabricDescriptorStruct(null, (short) 0, 0L, 0L, null, null, (byte) 0, 127, null);
   }
}
