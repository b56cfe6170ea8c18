/*
 * Returns the ExtendedOperationalState trait by asking the TraitProvider captured at construction,
 * anew on each invoke of this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedOperationalState;

import kotlin.jvm.functions.Function0;

final class ExtendedOperationalStateTraitSupplier implements Function0 {
  /**
   * Nothing but the provider is stored, so results are never reused between calls.
   */
  private final TraitProvider $traitProvider;

  public ExtendedOperationalStateTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast fails with ClassCastException for any other type; a null result is returned as is.
    return ((ExtendedOperationalState) this.$traitProvider.trait(
        ExtendedOperationalState.Companion));
  }
}
