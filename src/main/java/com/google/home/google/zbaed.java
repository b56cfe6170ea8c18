/*
 * Keeps the TraitProvider passed in and returns its OnOff.Companion trait each time invoke runs,
 * so the provider is asked at call time.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OnOff;

import kotlin.jvm.functions.Function0;

final class zbaed implements Function0<Object> {
   public zbaed(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      OnOff.Companion companion = OnOff.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}
