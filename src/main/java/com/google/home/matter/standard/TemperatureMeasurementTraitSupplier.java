/*
 * Fetches the TemperatureMeasurement trait from the TraitProvider captured at construction, on
 * every invoke of this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public TemperatureMeasurementTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException for another type; null passes through.
    return ((TemperatureMeasurement) this.$traitProvider.trait(TemperatureMeasurement.Companion));
  }
}
