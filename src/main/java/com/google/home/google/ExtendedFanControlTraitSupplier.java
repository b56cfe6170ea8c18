/*
 * Defers the lookup of the ExtendedFanControl trait. It keeps the TraitProvider given at
 * construction, and each invoke asks that provider for the trait by its Companion key and casts
 * the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ExtendedFanControlTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public ExtendedFanControlTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (ExtendedFanControl)this.traitProvider.trait(ExtendedFanControl.Companion);
  }
}
