/*
 * Singleton Function0 that returns a new ApplicationBasicTrait.ApplicationStruct on every call,
 * with a zero short and a null second argument, after first reading the Adapter's initMarker
 * field.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationBasicStructFactory implements Function0 {
   static final ApplicationBasicStructFactory INSTANCE = new ApplicationBasicStructFactory();

   private ApplicationBasicStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Touches the Adapter class before creating the struct.
      int initMarker = ApplicationBasicTrait.Attributes.Adapter.initMarker;
      ApplicationBasicTrait.ApplicationStruct applicationStruct = new ApplicationBasicTrait.ApplicationStruct((short)0, null, 3, null);
      return applicationStruct;
   }
}
