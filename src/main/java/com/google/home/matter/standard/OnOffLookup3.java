/*
 * Defers fetching the OnOff trait: each invoke asks the stored TraitProvider for the trait keyed
 * by OnOff.Companion and casts the result.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OnOffLookup3 implements Function0 {
  private final TraitProvider traitProvider;

  public OnOffLookup3(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  public final OnOff invoke() {
    TraitProvider provider = this.traitProvider;
    OnOff.Companion companion = OnOff.Companion;
    return (OnOff) provider.trait(companion);
  }
}
