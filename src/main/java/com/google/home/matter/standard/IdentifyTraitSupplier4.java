/*
 * Returns the Identify trait, looked up on the captured TraitProvider whenever this Kotlin
 * Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitSupplier4 implements Function0 {
  private final TraitProvider $traitProvider;

  public IdentifyTraitSupplier4(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException for another type; a null result passes through.
    return ((Identify) this.$traitProvider.trait(Identify.Companion));
  }
}
