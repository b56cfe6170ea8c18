package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

// Getter for Trait, which takes a TraitProvider and returns a Trait.
final class TemperatureControlTraitGetter implements Function0 {
  private final TraitProvider traitProvider;

  public TemperatureControlTraitGetter(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override
  public final Object invoke() {
    // Looks the trait up on every call; a null provider fails only here.
    return traitProvider.trait(TemperatureControl.Companion);
  }
}
