/*
 * Defers the lookup of the RelativeHumidityControl trait. It keeps the TraitProvider given at
 * construction, and each invoke asks that provider for the trait by its Companion key and casts
 * the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class RelativeHumidityControlTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public RelativeHumidityControlTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (RelativeHumidityControl)this.traitProvider.trait(RelativeHumidityControl.Companion);
  }
}
