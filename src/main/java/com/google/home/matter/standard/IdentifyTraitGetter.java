package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

// Getter for Trait, which takes a TraitProvider and returns a Trait.
final class IdentifyTraitGetter implements Function0<Identify> {
  private final TraitProvider traitProvider;

  public IdentifyTraitGetter(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override
  public final Identify invoke() {
    // Looks the trait up on every call; a null provider fails only here.
    return traitProvider.trait(Identify.Companion);
  }
}
