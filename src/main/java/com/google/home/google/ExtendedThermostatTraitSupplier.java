/*
 * Defers the lookup of the ExtendedThermostat trait. It keeps the TraitProvider given at
 * construction, and each invoke asks that provider again by the Companion key and casts the
 * result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ExtendedThermostatTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public ExtendedThermostatTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (ExtendedThermostat)this.traitProvider.trait(ExtendedThermostat.Companion);
  }
}
