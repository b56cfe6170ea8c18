/*
 * Defers the ExtendedOperationalState lookup: invoke passes ExtendedOperationalState.Companion to
 * the stored TraitProvider and returns the trait() result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaey implements Function0<Object> {
   public zbaey(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      ExtendedOperationalState.Companion companion = ExtendedOperationalState.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}
