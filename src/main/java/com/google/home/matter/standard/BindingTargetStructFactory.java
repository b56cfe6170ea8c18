/*
 * Singleton Function0 that reads BindingTrait's Adapter initMarker and then builds a new
 * TargetStruct, passing null for four leading fields and zero for the byte field.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BindingTargetStructFactory implements Function0 {
   static final BindingTargetStructFactory INSTANCE = new BindingTargetStructFactory();

   private BindingTargetStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Touches the Adapter class before creating the struct.
      int initMarker = BindingTrait.Attributes.Adapter.initMarker;
      BindingTrait.TargetStruct targetStruct = new BindingTrait.TargetStruct(null, null, null, null, (byte)0, 31, null);
      return targetStruct;
   }
}
