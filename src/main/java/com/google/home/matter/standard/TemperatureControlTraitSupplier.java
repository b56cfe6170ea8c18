/*
 * Looks up the TemperatureControl trait on the stored TraitProvider each time this Kotlin
 * Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TemperatureControlTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public TemperatureControlTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type throws ClassCastException here; a null result passes through
    // unchanged.
    return ((TemperatureControl) this.$traitProvider.trait(TemperatureControl.Companion));
  }
}
