/*
 * Returns the ExtendedMediaPlayback trait, looked up on the TraitProvider given at construction
 * each time this Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedMediaPlayback;

import kotlin.jvm.functions.Function0;

final class ExtendedMediaPlaybackTraitSupplier implements Function0 {
  /**
   * Only the provider is kept, so no trait is cached between calls.
   */
  private final TraitProvider $traitProvider;

  public ExtendedMediaPlaybackTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A null result passes the cast; a wrong type throws ClassCastException.
    return ((ExtendedMediaPlayback) this.$traitProvider.trait(ExtendedMediaPlayback.Companion));
  }
}
