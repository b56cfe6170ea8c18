/*
 * Wraps a trait provider as a no-argument function that returns its BooleanStateConfiguration
 * trait each time it is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BooleanStateConfigurationProvider implements Function0 {
   private final TraitProvider traitProvider;

   public BooleanStateConfigurationProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      // Each call asks the provider again; nothing is cached here.
      return (BooleanStateConfiguration)this.traitProvider.trait(BooleanStateConfiguration.Companion);
   }
}
