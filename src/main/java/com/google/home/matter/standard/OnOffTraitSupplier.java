/*
 * Fetches the OnOff trait from the stored TraitProvider whenever this Kotlin Function0 is invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public OnOffTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A wrong type throws ClassCastException here; a null result passes the cast.
    return ((OnOff) this.$traitProvider.trait(OnOff.Companion));
  }
}
