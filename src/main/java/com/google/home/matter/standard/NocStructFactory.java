package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Function to create a default NOC struct. */
final class NocStructFactory implements Function0 {
   static final NocStructFactory INSTANCE = new NocStructFactory();

   private NocStructFactory() {}

   @Override
   public final Object invoke() {
      // Reading this field makes sure the adapter class is initialised.
      int classInit = OperationalCredentialsTrait.Attributes.Adapter.initMarker;
      // Returns a new instance on every call, so no default object is shared between callers.
      return new OperationalCredentialsTrait.NocStruct(null, null, null, (byte) 0, 15, null);
   }
}
