/*
 * Defers the lookup of the ThermostatUserInterfaceConfiguration trait. It keeps the TraitProvider
 * given at construction, and each invoke asks that provider again by the Companion key. If the
 * provider returns another type, the cast throws ClassCastException.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.ThermostatUserInterfaceConfiguration;

import kotlin.jvm.functions.Function0;

final class ThermostatUserInterfaceConfigurationTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public ThermostatUserInterfaceConfigurationTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (ThermostatUserInterfaceConfiguration)this.traitProvider.trait(ThermostatUserInterfaceConfiguration.Companion);
  }
}
