/*
 * Defers the lookup of the Thermostat trait. It keeps the TraitProvider given at construction, and
 * each invoke asks that provider for the trait by its Companion key and casts the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.Thermostat;

import kotlin.jvm.functions.Function0;

final class ThermostatTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public ThermostatTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (Thermostat)this.traitProvider.trait(Thermostat.Companion);
  }
}
