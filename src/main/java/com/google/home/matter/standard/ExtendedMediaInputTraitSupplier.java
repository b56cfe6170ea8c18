/*
 * Returns the ExtendedMediaInput trait, looked up on the stored TraitProvider at each invoke of
 * this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedMediaInput;

import kotlin.jvm.functions.Function0;

final class ExtendedMediaInputTraitSupplier implements Function0 {
  /**
   * Only the provider is stored; each result is fetched fresh.
   */
  private final TraitProvider $traitProvider;

  public ExtendedMediaInputTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException when the provider hands back another type.
    return ((ExtendedMediaInput) this.$traitProvider.trait(ExtendedMediaInput.Companion));
  }
}
