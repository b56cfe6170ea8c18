/*
 * Fetches the ExtendedLevelControl trait from the TraitProvider captured at construction whenever
 * it is invoked as a Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedLevelControl;

import kotlin.jvm.functions.Function0;

final class ExtendedLevelControlTraitSupplier implements Function0 {
  /**
   * Nothing is cached here, so each invoke repeats the provider lookup.
   */
  private final TraitProvider $traitProvider;

  public ExtendedLevelControlTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A null from the provider passes the cast; another type throws ClassCastException.
    return ((ExtendedLevelControl) this.$traitProvider.trait(ExtendedLevelControl.Companion));
  }
}
