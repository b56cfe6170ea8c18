/*
 * Defers the lookup of the TemperatureMeasurement trait. It keeps the TraitProvider given at
 * construction, and each invoke asks that provider again by the Companion key. If the provider
 * returns another type, the cast throws ClassCastException.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.TemperatureMeasurement;

import kotlin.jvm.functions.Function0;

final class TemperatureMeasurementTraitSupplier2 implements Function0 {
  private final TraitProvider traitProvider;

  public TemperatureMeasurementTraitSupplier2(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (TemperatureMeasurement)this.traitProvider.trait(TemperatureMeasurement.Companion);
  }
}
