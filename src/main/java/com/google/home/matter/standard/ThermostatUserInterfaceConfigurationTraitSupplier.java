/*
 * Returns the ThermostatUserInterfaceConfiguration trait by asking the TraitProvider captured at
 * construction, anew on each invoke of this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ThermostatUserInterfaceConfigurationTraitSupplier implements Function0 {
  /**
   * Only the provider is kept, so no result is reused between calls.
   */
  private final TraitProvider $traitProvider;

  public ThermostatUserInterfaceConfigurationTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException for another type; a null result passes through.
    return ((ThermostatUserInterfaceConfiguration) this.$traitProvider.trait(
        ThermostatUserInterfaceConfiguration.Companion));
  }
}
