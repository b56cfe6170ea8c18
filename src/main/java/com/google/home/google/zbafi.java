/*
 * Returns a new LightEffectsTrait.SpectrumHsv on each invoke; the single shared instance in zba is
 * created by the static initializer.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbafi implements Function0 {
   static final zbafi zba;

   private zbafi() {
   }

   @Override
   public final Object invoke() {
      return new LightEffectsTrait.SpectrumHsv();
   }

   static {
      zbafi instance = new zbafi();
      zba = instance;
   }
}
