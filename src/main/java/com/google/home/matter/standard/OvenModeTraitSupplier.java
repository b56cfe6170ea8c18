/*
 * Fetches the OvenMode trait from the stored TraitProvider on every invoke of this Kotlin
 * Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OvenModeTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public OvenModeTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type throws ClassCastException; null passes the cast.
    return ((OvenMode) this.$traitProvider.trait(OvenMode.Companion));
  }
}
