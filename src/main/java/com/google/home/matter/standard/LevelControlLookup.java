/*
 * Defers fetching the LevelControl trait: each invoke asks the stored TraitProvider for the trait
 * keyed by LevelControl.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class LevelControlLookup implements Function0 {
  private final TraitProvider traitProvider;

  public LevelControlLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final LevelControl invoke() {
    TraitProvider provider = this.traitProvider;
    LevelControl.Companion companion = LevelControl.Companion;
    return (LevelControl) provider.trait(companion);
  }
}
