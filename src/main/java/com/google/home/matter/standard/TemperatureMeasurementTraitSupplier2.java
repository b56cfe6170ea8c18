/*
 * Returns the TemperatureMeasurement trait by asking the stored TraitProvider each time this
 * Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitSupplier2 implements Function0 {
  private final TraitProvider $traitProvider;

  public TemperatureMeasurementTraitSupplier2(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A wrong type from the provider throws ClassCastException; a null result passes the cast.
    return ((TemperatureMeasurement) this.$traitProvider.trait(TemperatureMeasurement.Companion));
  }
}
