/*
 * Returns the ThermostatUserInterfaceConfiguration trait, fetched from the stored TraitProvider
 * whenever this Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThermostatUserInterfaceConfigurationTraitSupplier2 implements Function0 {
  /**
   * Held by reference; each invoke repeats the lookup instead of caching.
   */
  private final TraitProvider $traitProvider;

  public ThermostatUserInterfaceConfigurationTraitSupplier2(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A wrong type from the provider throws ClassCastException; null passes the cast unchanged.
    return ((ThermostatUserInterfaceConfiguration) this.$traitProvider.trait(
        ThermostatUserInterfaceConfiguration.Companion));
  }
}
