/*
 * Defers fetching the ColorControl trait: each invoke asks the stored TraitProvider for the trait
 * keyed by ColorControl.Companion.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ColorControlLookup implements Function0 {
  private final TraitProvider traitProvider;

  public ColorControlLookup(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final ColorControl invoke() {
    TraitProvider provider = this.traitProvider;
    ColorControl.Companion companion = ColorControl.Companion;
    // A non-null result of another type fails here with ClassCastException.
    return (ColorControl) provider.trait(companion);
  }
}
