/*
 * Returns the OccupancySensing trait from the stored trait provider on every invoke, casting it; a
 * result of another type throws ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OccupancySensingProvider implements Function0 {
   private final TraitProvider traitProvider;

   public OccupancySensingProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (OccupancySensing)this.traitProvider.trait(OccupancySensing.Companion);
   }
}
