/*
 * Returns the RefrigeratorAndTemperatureControlledCabinetMode trait by asking the TraitProvider
 * captured at construction, anew on each invoke of this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class RefrigeratorCabinetModeTraitSupplier implements Function0 {
  /**
   * Only the provider is stored; each call repeats the lookup.
   */
  private final TraitProvider $traitProvider;

  public RefrigeratorCabinetModeTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type makes the cast throw ClassCastException; null passes through.
    return ((RefrigeratorAndTemperatureControlledCabinetMode) this.$traitProvider.trait(
        RefrigeratorAndTemperatureControlledCabinetMode.Companion));
  }
}
