/*
 * Looks up the LevelControl trait on the stored TraitProvider each time this Kotlin Function0 is
 * invoked.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlTraitSupplier implements Function0 {
  private final TraitProvider $traitProvider;

  public LevelControlTraitSupplier(TraitProvider traitProvider) {
    this.$traitProvider = traitProvider;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A result of another type throws ClassCastException; a null result passes the cast.
    return ((LevelControl) this.$traitProvider.trait(LevelControl.Companion));
  }
}
