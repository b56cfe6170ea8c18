/*
 * Fetches the SoilMeasurement trait from the stored TraitProvider each time this Kotlin Function0
 * is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class SoilMeasurementTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public SoilMeasurementTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type throws ClassCastException; a null result passes the cast.
    return ((SoilMeasurement) this.$traitProvider.trait(SoilMeasurement.Companion));
  }
}
