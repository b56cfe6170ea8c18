/*
 * Singleton Function0 that returns a new BasicInformationTrait.ProductAppearanceStruct from its
 * no-argument constructor on every invoke, so callers never share one instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ProductAppearanceStructFactory implements Function0 {
   static final ProductAppearanceStructFactory INSTANCE = new ProductAppearanceStructFactory();

   private ProductAppearanceStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Every field takes its declared default.
      BasicInformationTrait.ProductAppearanceStruct productAppearanceStruct = new BasicInformationTrait.ProductAppearanceStruct();
      return productAppearanceStruct;
   }
}
