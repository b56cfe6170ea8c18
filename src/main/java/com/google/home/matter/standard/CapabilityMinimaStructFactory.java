/*
 * Singleton Function0 that reads BasicInformationTrait's Adapter initMarker, then builds a new
 * CapabilityMinimaStruct on each call with zero for both short fields and null for the four that
 * follow.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class CapabilityMinimaStructFactory implements Function0 {
   static final CapabilityMinimaStructFactory INSTANCE = new CapabilityMinimaStructFactory();

   private CapabilityMinimaStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Touches the Adapter class before creating the struct.
      int initMarker = BasicInformationTrait.Attributes.Adapter.initMarker;
      BasicInformationTrait.CapabilityMinimaStruct capabilityMinimaStruct = new BasicInformationTrait.CapabilityMinimaStruct((short)0, (short)0, null, null, null, null, 63, null);
      return capabilityMinimaStruct;
   }
}
