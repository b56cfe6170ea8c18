/*
 * Returns the MediaActivityState trait by asking the TraitProvider captured at construction on
 * every invoke of this Kotlin Function0.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.MediaActivityState;

import kotlin.jvm.functions.Function0;

final class MediaActivityStateTraitSupplier implements Function0 {
  /**
   * Only the provider is stored, so each call repeats the lookup.
   */
  private final TraitProvider $traitProvider;

  public MediaActivityStateTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The cast throws ClassCastException for another type; null passes through.
    return ((MediaActivityState) this.$traitProvider.trait(MediaActivityState.Companion));
  }
}
