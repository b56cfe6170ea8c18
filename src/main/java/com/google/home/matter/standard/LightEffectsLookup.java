/*
 * Defers fetching the LightEffects trait: each invoke asks the stored TraitProvider for the trait
 * keyed by LightEffects.Companion.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.LightEffects;

import kotlin.jvm.functions.Function0;

final class LightEffectsLookup implements Function0 {
  private final TraitProvider traitProvider;

  public LightEffectsLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final LightEffects invoke() {
    TraitProvider provider = this.traitProvider;
    LightEffects.Companion companion = LightEffects.Companion;
    // A non-null result of another type fails here with ClassCastException.
    return (LightEffects) provider.trait(companion);
  }
}
