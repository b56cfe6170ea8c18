package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

// Getter for Trait, which takes a TraitProvider and returns a Trait.
final class OnOffTraitGetter implements Function0 {
  private final TraitProvider traitProvider;

  public OnOffTraitGetter(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override
  public final Object invoke() {
    // Looks the trait up on every call; a null provider fails here.
    return traitProvider.trait(OnOff.Companion);
  }
}
