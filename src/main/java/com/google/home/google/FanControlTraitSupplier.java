/*
 * Defers the lookup of the FanControl trait. It keeps the TraitProvider given at construction, and
 * each invoke asks that provider for the trait by its Companion key. A result of another type
 * throws ClassCastException.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.FanControl;

import kotlin.jvm.functions.Function0;

final class FanControlTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public FanControlTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (FanControl)this.traitProvider.trait(FanControl.Companion);
  }
}
