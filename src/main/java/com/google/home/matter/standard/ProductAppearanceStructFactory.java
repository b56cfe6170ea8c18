package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ProductAppearanceStructFactory implements Function0 {
   static final ProductAppearanceStructFactory INSTANCE = new ProductAppearanceStructFactory();

   private ProductAppearanceStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Mask 3 (binary 11) makes both arguments use their declared defaults; the nulls passed are
      // ignored.
      BasicInformationTrait.ProductAppearanceStruct productAppearanceStruct = new BasicInformationTrait.ProductAppearanceStruct();
      return productAppearanceStruct;
   }
}
