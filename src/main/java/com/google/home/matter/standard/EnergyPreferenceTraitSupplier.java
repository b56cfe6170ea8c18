/*
 * Looks up the EnergyPreference trait from a stored TraitProvider each time it is invoked as a
 * Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class EnergyPreferenceTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public EnergyPreferenceTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type throws ClassCastException here; a null result passes through.
    return ((EnergyPreference) this.$traitProvider.trait(EnergyPreference.Companion));
  }
}
