package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class BridgedProductAppearanceStructFactory implements Function0 {
   static final BridgedProductAppearanceStructFactory INSTANCE = new BridgedProductAppearanceStructFactory();

   private BridgedProductAppearanceStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Both fields take their declared defaults; mirrors ProductAppearanceStructFactory but for
      // the bridged device trait.
      BridgedDeviceBasicInformationTrait.ProductAppearanceStruct productAppearanceStruct = new BridgedDeviceBasicInformationTrait.ProductAppearanceStruct();
      return productAppearanceStruct;
   }
}
