/*
 * Returns the Identify trait by asking the stored TraitProvider anew on each invoke of this Kotlin
 * Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitSupplier3 implements Function0 {
  private final TraitProvider $traitProvider;

  public IdentifyTraitSupplier3(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Any type other than Identify makes the cast throw ClassCastException; null is returned
    // unchanged.
    return ((Identify) this.$traitProvider.trait(Identify.Companion));
  }
}
