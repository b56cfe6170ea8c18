/*
 * Defers fetching the ClosureControl trait: each invoke asks the stored TraitProvider for the
 * trait keyed by ClosureControl.Companion and casts what comes back.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ClosureControlLookup implements Function0 {
  private final TraitProvider traitProvider;

  public ClosureControlLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final ClosureControl invoke() {
    TraitProvider provider = this.traitProvider;
    ClosureControl.Companion companion = ClosureControl.Companion;
    // A non-null result of another type fails here with ClassCastException.
    return (ClosureControl) provider.trait(companion);
  }
}
