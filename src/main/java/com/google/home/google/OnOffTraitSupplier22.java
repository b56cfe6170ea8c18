/*
 * Does the same as OnOffTraitSupplier2. It keeps a TraitProvider, and each invoke asks it for the
 * OnOff trait by its Companion key and casts the result.
 */
package com.google.home.google;

import com.google.home.TraitProvider;
import com.google.home.matter.standard.OnOff;

import kotlin.jvm.functions.Function0;

final class OnOffTraitSupplier22 implements Function0 {
  private final TraitProvider traitProvider;

  public OnOffTraitSupplier22(TraitProvider traitProvider) {
    this.traitProvider = traitProvider;
  }

  @Override public final Object invoke() {
    return (OnOff)this.traitProvider.trait(OnOff.Companion);
  }
}
