package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BridgedProductAppearanceStructFactory implements Function0 {
   static final BridgedProductAppearanceStructFactory INSTANCE = new BridgedProductAppearanceStructFactory();

   private BridgedProductAppearanceStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Touches the Adapter class before creating the struct.
      int initMarker = BridgedDeviceBasicInformationTrait.Attributes.Adapter.initMarker;
      // Mask 3 means both arguments take their declared defaults; mirrors
      // ProductAppearanceStructFactory but for the bridged device trait.
      BridgedDeviceBasicInformationTrait.ProductAppearanceStruct productAppearanceStruct = new BridgedDeviceBasicInformationTrait.ProductAppearanceStruct(null, null, 3, null);
      return productAppearanceStruct;
   }
}
