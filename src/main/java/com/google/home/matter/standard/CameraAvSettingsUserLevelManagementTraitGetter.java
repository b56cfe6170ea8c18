package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

// Getter for Trait, which takes a TraitProvider and returns a Trait.
final class CameraAvSettingsUserLevelManagementTraitGetter implements Function0 {
  private final TraitProvider traitProvider;

  public CameraAvSettingsUserLevelManagementTraitGetter(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override
  public final Object invoke() {
    // Asks the provider on every call with no caching; a null provider fails here, not in the
    // constructor.
    return traitProvider.trait(CameraAvSettingsUserLevelManagement.Companion);
  }
}
