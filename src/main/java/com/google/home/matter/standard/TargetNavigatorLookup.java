/*
 * Deferred TargetNavigator lookup that queries the stored TraitProvider by companion on every
 * invoke and casts the result to TargetNavigator.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TargetNavigatorLookup implements Function0 {
   public TargetNavigatorLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      TargetNavigator.Companion companion = TargetNavigator.Companion;
      return (TargetNavigator) this.traitProvider.trait(companion);
   }
}
