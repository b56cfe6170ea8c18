/*
 * Defers the lookup of the Toggles trait. It keeps the TraitProvider given at construction, and
 * each invoke asks that provider by the Companion key and casts the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class TogglesTraitSupplier implements Function0 {
  private final TraitProvider traitProvider;

  public TogglesTraitSupplier(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (Toggles)this.traitProvider.trait(Toggles.Companion);
  }
}
