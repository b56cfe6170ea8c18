/*
 * Builds a new LightEffectsTrait.Color from the same fixed arguments on every invoke, through the
 * one instance kept in zba.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbafk implements Function0 {
   static final zbafk zba;

   private zbafk() {
   }

   @Override
   public final Object invoke() {
      return new LightEffectsTrait.Color(null, 0, null, 0L, 15, null);
   }

   static {
      zbafk instance = new zbafk();
      zba = instance;
   }
}
