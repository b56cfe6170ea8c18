/*
 * Fetches the Identify trait from the TraitProvider given at construction each time this Kotlin
 * Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyTraitSupplier2 implements Function0 {
  private final TraitProvider $traitProvider;

  public IdentifyTraitSupplier2(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A null from the provider passes the cast; another type throws ClassCastException.
    return ((Identify) this.$traitProvider.trait(Identify.Companion));
  }
}
