/*
 * Defers fetching the Identify trait: each invoke asks the stored TraitProvider for the trait
 * keyed by Identify.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class IdentifyProvider4 implements Function0 {
  private final TraitProvider traitProvider;

  public IdentifyProvider4(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final Identify invoke() {
    TraitProvider provider = this.traitProvider;
    Identify.Companion companion = Identify.Companion;
    return (Identify) provider.trait(companion);
  }
}
