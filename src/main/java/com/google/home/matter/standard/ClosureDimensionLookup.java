/*
 * Defers fetching the ClosureDimension trait: each invoke asks the stored TraitProvider for the
 * trait keyed by ClosureDimension.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ClosureDimensionLookup implements Function0 {
  private final TraitProvider traitProvider;

  public ClosureDimensionLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final ClosureDimension invoke() {
    TraitProvider provider = this.traitProvider;
    ClosureDimension.Companion companion = ClosureDimension.Companion;
    // A non-null result of another type fails here with ClassCastException.
    return (ClosureDimension) provider.trait(companion);
  }
}
