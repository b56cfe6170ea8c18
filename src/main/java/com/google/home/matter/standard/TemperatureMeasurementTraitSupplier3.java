/*
 * Returns the TemperatureMeasurement trait, looked up anew on the captured TraitProvider whenever
 * this Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitSupplier3 implements Function0 {
  private final TraitProvider $traitProvider;

  public TemperatureMeasurementTraitSupplier3(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Any other type makes the cast throw ClassCastException; null is returned as is.
    return ((TemperatureMeasurement) this.$traitProvider.trait(TemperatureMeasurement.Companion));
  }
}
