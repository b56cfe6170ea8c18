/*
 * Defers the lookup of the OnOff trait. It keeps the TraitProvider given at construction, and each
 * invoke asks that provider for the trait by its Companion key and casts the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OnOff;

import kotlin.jvm.functions.Function0;

final class OnOffTraitSupplier2 implements Function0 {
  private final TraitProvider traitProvider;

  public OnOffTraitSupplier2(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (OnOff)this.traitProvider.trait(OnOff.Companion);
  }
}
