/*
 * Returns the ExtendedThermostat trait, fetched from the stored TraitProvider each time this
 * Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedThermostat;

import kotlin.jvm.functions.Function0;

final class ExtendedThermostatTraitSupplier implements Function0 {
  /**
   * Only the provider is held; lookups are repeated per call.
   */
  private final TraitProvider $traitProvider;

  public ExtendedThermostatTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A wrong type from the provider throws ClassCastException; null passes the cast.
    return ((ExtendedThermostat) this.$traitProvider.trait(ExtendedThermostat.Companion));
  }
}
