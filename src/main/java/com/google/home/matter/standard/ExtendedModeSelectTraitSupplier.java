/*
 * Returns the ExtendedModeSelect trait by asking the stored TraitProvider on every invoke of this
 * Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedModeSelect;

import kotlin.jvm.functions.Function0;

final class ExtendedModeSelectTraitSupplier implements Function0 {
  /**
   * Kept by reference; each call performs a new lookup.
   */
  private final TraitProvider $traitProvider;

  public ExtendedModeSelectTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException if the provider returns another type; null passes
    // through.
    return ((ExtendedModeSelect) this.$traitProvider.trait(ExtendedModeSelect.Companion));
  }
}
