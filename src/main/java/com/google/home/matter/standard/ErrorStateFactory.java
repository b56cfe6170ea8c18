package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Singleton. Every invoke builds a separate error-state struct whose first field is zero.
 */
final class ErrorStateFactory implements Function0 {
   static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

   private ErrorStateFactory() {}

   @Override
   public final Object invoke() {
      // Reading this field makes sure the adapter class is initialised.
      int classInit = OperationalStateTrait.Attributes.Adapter.initMarker;
      return new OperationalStateTrait.ErrorStateStruct((byte) 0, null, null, 7, null);
   }
}
