/*
 * Returns the OvenCavityOperationalState trait, fetched from the TraitProvider captured at
 * construction each time this Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OvenCavityOperationalStateTraitSupplier implements Function0 {
  /**
   * Only the provider is held; no result is reused.
   */
  private final TraitProvider $traitProvider;

  public OvenCavityOperationalStateTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException for another type; a null result passes through.
    return ((OvenCavityOperationalState) this.$traitProvider.trait(
        OvenCavityOperationalState.Companion));
  }
}
