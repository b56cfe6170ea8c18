/*
 * Defers fetching the ExtendedColorControl trait: each invoke asks the stored TraitProvider for
 * the trait keyed by ExtendedColorControl.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;
import com.google.home.google.ExtendedColorControl;

import kotlin.jvm.functions.Function0;

final class ExtendedColorControlLookup implements Function0 {
  private final TraitProvider traitProvider;

  public ExtendedColorControlLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final ExtendedColorControl invoke() {
    TraitProvider provider = this.traitProvider;
    ExtendedColorControl.Companion companion = ExtendedColorControl.Companion;
    // A non-null result of another type fails here with ClassCastException.
    return (ExtendedColorControl) provider.trait(companion);
  }
}
